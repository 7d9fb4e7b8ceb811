/*
 * A single no-argument callback; IntegralBillFragment implements it to open its date-range picker.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

interface OnClickCalendarListener {
    void onClick();
}
