// Stand-in for the Mobvista SDK (com.mobvista.msdk): a frame of native ads.
package com.mobvista.msdk.out;

public class Frame {
}
