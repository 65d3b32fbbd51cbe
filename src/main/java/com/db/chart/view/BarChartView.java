/*
 * Draws a vertical grouped bar chart: prepareBars sizes bars from the spacing of the first series'
 * x positions, draw paints each visible nonzero value, and computeRegions builds matching touch
 * rectangles. Both draw and computeRegions lay out the bars of one index side by side from the
 * first series' x minus offset, so their placement must change together. Every series must hold
 * the same number of entries, at least one, since index i is read from all of them.
 */
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.BarSeries;
import unnamed.BarValue;
import unnamed.ChartSeries;

public class BarChartView extends BaseBarChartView {

  public BarChartView(Context context) {
    super(context);
    setOrientation(Orientation.VERTICAL);
    init();
  }

  public BarChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(Orientation.VERTICAL);
    init();
  }

  @Override
  public void prepareBars(ArrayList<ChartSeries> series) {

    // With one entry per series there is no second x to measure a step from, so the step is taken
    // as 0 to the usable inner width; e.g. inner left 20, right 420 and border spacing 10 give
    // 380. Inset is cleared first and stays 0 in style afterwards.
    if (series.get(0).getSize() == 1) {

      // Single entry grouped bar
      style.inset = 0;
      float width = ((getInnerChartRight() - getInnerChartLeft()) - (getBorderSpacing() * 2));
      setBarMetrics(series.size(), 0, width);

    } else {

      // Otherwise the step between the first two x positions of the first series sets the metrics,
      // so this branch needs at least two entries.
      setBarMetrics(series.size(), 
                      series.get(0).getEntry(0).getX(), 
                      series.get(0).getEntry(1).getX());
    }
    
    setSeriesCount(series.size());
  }

  @Override
  public void draw(Canvas canvas, ArrayList<ChartSeries> series) {

    int numberSeries = series.size();
    int numberBars = series.get(0).getSize();

    // Bar draw
    for (int i = 0; i < numberBars; i++) {

      // Example: entry x 100, offset 30, barWidth 20, spacing 4 and two series put the bars at
      // 70–90 and 94–114.
      float startX = series.get(0).getEntry(i).getX() - this.offset;
      for (int j = 0; j < numberSeries; j++) {

        BarSeries barSeries = (BarSeries) series.get(j);
        BarValue barValue = barSeries.getEntry(i);
        
        // Hidden series and zero values are not drawn but keep their slot, as in computeRegions.
        if(barSeries.isVisible() && barValue.getValue() != 0) {

          if (!barValue.isGradient()) {
            
            style.paint.setShader(null);
            // The color is set before the series alpha below because setColor also replaces the
            // paint's alpha; a series alpha of 0.5 becomes 127.
            style.paint.setColor(barValue.getColor());
            
          } else {
            
            // The gradient runs vertically from the zero line to the bar's end, mirrored beyond
            // that span.
            Shader barGradient = new LinearGradient(
                barValue.getX(),
                getZeroPosition(), 
                barValue.getX(), 
                barValue.getY(), 
                barValue.getGradientStart(),
                barValue.getGradientEnd(), 
                Shader.TileMode.MIRROR);  
            style.paint.setShader(barGradient);
          }
          
          // Uniform alpha of the series
          style.paint.setAlpha((int) (barSeries.getAlpha() * 255));
          applyBarStyle(style.paint, barSeries.getAlpha(), barValue);
          
          // Draw border if needed
          if(style.hasBorder) {  
            // The border box spans the bar's width and the full inner chart height, whatever the
            // bar's value.
            drawBorder(canvas, startX, getInnerChartTop(), startX + this.barWidth, getInnerChartBottom());
          }
          
          // Draw bar
          if(barValue.getValue() > 0) {
            // Screen y grows downward, so a positive bar runs from its value's y down to the zero
            // line, and a negative one from the zero line down to its y.
            drawBar(canvas, startX, barValue.getY(), startX + this.barWidth, getZeroPosition());
          } else{
            drawBar(canvas, startX, getZeroPosition(), startX + this.barWidth, barValue.getY());
          }
        }

        // Spacing is added only between bars of a group, not after the last series.
        startX += barWidth;
        if(j != numberSeries -1) {
          startX += style.spacing;
        }
      }
    }
  }

  @Override
  public ArrayList<ArrayList<Region>> computeRegions(ArrayList<ChartSeries> series) {

    int numberSeries = series.size();
    int numberBars = series.get(0).getSize();

    // One region list per series, filled in entry order so a region's list index equals its entry
    // index.
    ArrayList<ArrayList<Region>> setOfRegions =
        new ArrayList<ArrayList<Region>>(numberSeries);
    for (int j = 0; j < numberSeries; ++j) {
      setOfRegions.add(new ArrayList<Region>(numberBars));
    }

    // Bar regions
    for (int i = 0; i < numberBars; i++) {

      float startX = series.get(0).getEntry(i).getX() - offset;

      for (int j = 0; j < numberSeries; j++) {

        BarSeries barSeries = (BarSeries) series.get(j);
        BarValue barValue = barSeries.getEntry(i);

        // Unlike draw, every entry gets a region, hidden or zero-valued; a zero value takes the
        // else branch, and coordinates are truncated to ints.
        if (barValue.getValue() > 0) {
          setOfRegions.get(j).add(new Region((int) startX, (int) barValue.getY(), 
                                                        (int) (startX + barWidth),
                                                        (int) getZeroPosition()));
        } else {
          setOfRegions.get(j).add(new Region((int) startX, (int) getZeroPosition(), 
                                                        (int) (startX + barWidth),
                                                        (int) barValue.getY()));
        }
        
        startX += barWidth;
        if(j != numberSeries - 1) {
          startX += this.style.spacing;
        }
      }
    }

    return setOfRegions;
  }

}
