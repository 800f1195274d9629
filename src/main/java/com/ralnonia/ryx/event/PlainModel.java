package com.ralnonia.ryx.event;

/**
 * plain model
 */

public class PlainModel {

}
