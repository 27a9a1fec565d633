/*
 * Stand-in for an internal class of the bundled garlaren DSP ad SDK, which the tree does not hold:
 * only the members the SDK's ui classes call.
 */
package com.garlaren.dsp.internal.model;

/** What a DSP ad card shows. */
public class AdMaterial {
    public String title;
    public String description;
    public String imageUrl;
    public String iconUrl;
    /** Only the call-to-action takes clicks. */
    public boolean ctaClickOnly;
}
