package com.ralnonia.ryx.event;

/**
 * blank model
 */

public class BlankModel {

}
