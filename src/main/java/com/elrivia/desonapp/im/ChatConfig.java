/*
 * Groups three string key constants, read by name, under one annotation type.
 */
package com.elrivia.desonapp.im;

public @interface ChatConfig {
    String APP_KEY = "YOUR_APP_KEY";

    String SERVICE_KEY = "YOUR_SERVICE_KEY";
    String TENANT_ID = "YOUR_TENANT_ID";
}
