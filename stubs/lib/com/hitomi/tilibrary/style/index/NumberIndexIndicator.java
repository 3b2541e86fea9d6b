// Stand-in for transferee: selects the "n/total" index text in the image viewer.
package com.hitomi.tilibrary.style.index;

/**
 * The class is empty here, and the stub Transferee only checks whether one is set; transferee's
 * indicator draws the n/total text itself.
 */
public class NumberIndexIndicator {
}
