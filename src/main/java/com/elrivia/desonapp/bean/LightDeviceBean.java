/*
 * Declares an empty class with no fields or methods.
 */
package com.elrivia.desonapp.bean;

public class LightDeviceBean {}
