package com.ralnonia.ryx.event;

/**
 * void model
 */

public class VoidModel {

}
