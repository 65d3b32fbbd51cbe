// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): the kinds of creative an ad request accepts.
package com.smaato.soma;

public enum AdType { ALL }
