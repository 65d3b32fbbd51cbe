// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): the banner sizes it serves.
package com.smaato.soma;

public enum AdDimension { NOT_SET, DEFAULT, MEDIUMRECTANGLE, LEADERBOARD, SKYSCRAPER }
