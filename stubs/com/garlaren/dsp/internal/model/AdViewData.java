/*
 * Stand-in for an internal class of the bundled garlaren DSP ad SDK, which the tree does not hold:
 * only the members the SDK's ui classes call.
 */
package com.garlaren.dsp.internal.model;

/** A label of a DSP ad: text, colours and icon; type 1 has no icon, type 2 no text. */
public class AdViewData {
    public int type;
    public String text;
    public String textColor;
    public String backgroundColor;
    public String iconUrl;
}
