package com.mm.mediasdk.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Entry of the face beauty group: passes the frame on unchanged, as the blend's input slot.
 */
public final class InputFilter extends BasicFilter {
}
