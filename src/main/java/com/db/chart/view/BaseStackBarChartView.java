/*
 * Base for stacked bar charts: bar width comes from the x step less the inset, and two static
 * helpers tell, for one entry index across all series, which series holds the outermost positive
 * or negative value.
 */
package com.db.chart.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.ChartSeries;

public abstract class BaseStackBarChartView extends BaseBarChartView {

  public BaseStackBarChartView(Context context) {
    super(context);
  }

  public BaseStackBarChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * setCount is unused because stacked series share one bar. Width is the x step minus inset, e.g.
   * firstX=40, nextX=100, inset=10 gives 50.
   */
  @Override
  public void setBarMetrics(int setCount, float firstX, float nextX) {

    this.barWidth = ((nextX - firstX) - this.style.inset);
  }
  
  /**
   * Returns the highest series index with a positive value at entry i, e.g. values 3, -2, 5, 0
   * give 2. With no positive value it returns the first index with a nonzero value instead, e.g.
   * 0, -1, -4 give 1, or the series count when all are zero; an empty list gives 0.
   */
  public static int findLastPositiveIndex(int i, ArrayList<ChartSeries> series) {
    
    int numberSeries = series.size();
    
    boolean hasPositiveVal = false;
    for (ChartSeries chartSeries : series) {
      if(chartSeries.getEntry(i).getValue() > 0) {
        hasPositiveVal = true;
        break;
      }
    }

    int lastPositiveIndex = 0;
    if(hasPositiveVal) {
      
      lastPositiveIndex = numberSeries - 1;
      
      for(int index = numberSeries - 1 ; index >= 0; index--) {
        if(series.get(index).getEntry(i).getValue() > 0) {
          lastPositiveIndex = index;
          break;
        }
      }
      
    } else {
      
      lastPositiveIndex = numberSeries;
      for(int index = 0 ; index < numberSeries; index++) {
        if(!(series.get(index).getEntry(i).getValue() == 0)) {
          lastPositiveIndex = index;
          break;
        }
      }
    }
    
    return lastPositiveIndex;
  }
  
  /**
   * Mirror of findLastPositiveIndex for negative values: -3, 2, -1, 0 give 2; 0, 4 give 1; all
   * zeros give the series count.
   */
  public static int findLastNegativeIndex(int i, ArrayList<ChartSeries> series) {
    
    int numberSeries = series.size();
    
    boolean hasNegativeVal = false;
    for (ChartSeries chartSeries : series) {
      if(chartSeries.getEntry(i).getValue() < 0) {
        hasNegativeVal = true;
        break;
      }
    }

    int lastNegativeIndex = 0;
    if(hasNegativeVal) {
      
      lastNegativeIndex = numberSeries - 1;
      for(int index = numberSeries - 1 ; index >= 0; index--) {
        if(series.get(index).getEntry(i).getValue() < 0) {
          lastNegativeIndex = index;
          break;
        }
      }
      
    } else {
      
      lastNegativeIndex = numberSeries;
      for(int index = 0 ; index < numberSeries; index++) {
        if(!(series.get(index).getEntry(i).getValue() == 0)) {
          lastNegativeIndex = index;
          break;
        }
      }
    }
    
    return lastNegativeIndex;
  }
}
