/*
 * Marker type for MVP model classes; it declares no methods.
 */
package com.elrivia.desonapp.mvp;

public interface BaseModel {
}
