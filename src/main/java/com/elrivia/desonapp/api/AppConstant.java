/*
 * Holds the server root that API paths are appended to.
 */
package com.elrivia.desonapp.api;

public class AppConstant {
    public static final String BaseUrl = "http://203.0.113.10:8083/sample-app/api/v1/";
}
