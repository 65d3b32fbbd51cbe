package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.BarSeries;
import unnamed.BarValue;
import unnamed.ChartSeries;

/**
 * Base of the bar charts. It holds the series, places their entries in the inner chart area (the
 * view less its padding): x positions evenly spread, y between the lowest and the highest value,
 * zero always included. Then the subclass sizes, draws and maps its bars. A tap on a bar is
 * reported to the OnEntryClickListener.
 */
public abstract class BaseBarChartView extends View {

  /**
   * The only orientation offered; setOrientation stores it for the subclass to read when it sizes
   * and maps bars.
   */
  public enum Orientation { VERTICAL }

  /**
   * The paints are final, so callers change their colour, alpha or style but never swap them out.
   */
  public static class Style {
    /** Space between two groups of bars. */
    public float inset = 16;
    /** Space between two bars of a group. */
    public float spacing = 4;
    /** Draws a background column behind each bar, in borderPaint. */
    public boolean hasBorder;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  public interface OnEntryClickListener {
    /**
     * seriesIndex is the series' position in data; entryIndex is the entry's position within that
     * series.
     */
    void onClick(int seriesIndex, int entryIndex);
  }

  public final ArrayList<ChartSeries> data = new ArrayList<>();
  public final Style style = new Style();
  public Orientation orientation;
  public float barWidth;
  /** From an x position to the left side of its group of bars. */
  public float offset;
  public int seriesCount;
  /** Space between each side of the inner chart area and the nearest group. */
  public float borderSpacing;
  public float minValue;
  public float maxValue;
  /**
   * Hit areas by series, then by entry, as left by the last draw. Null until the first draw that
   * has data.
   */
  public ArrayList<ArrayList<Region>> regions;
  public OnEntryClickListener onEntryClickListener;

  public BaseBarChartView(Context context) {
    super(context);
  }

  public BaseBarChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOrientation(Orientation orientation) {
    this.orientation = orientation;
  }

  public void init() {
    style.paint.setStyle(Paint.Style.FILL);
    style.borderPaint.setColor(Color.LTGRAY);
  }

  public void addData(ChartSeries series) {
    data.add(series);
    invalidate();
  }

  public void setOnEntryClickListener(OnEntryClickListener listener) {
    onEntryClickListener = listener;
  }

  public abstract void prepareBars(ArrayList<ChartSeries> series);

  public abstract void draw(Canvas canvas, ArrayList<ChartSeries> series);

  public abstract ArrayList<ArrayList<Region>> computeRegions(ArrayList<ChartSeries> series);

  @Override
  protected void onDraw(Canvas canvas) {
    // With no series nothing is drawn, and regions keep whatever the last draw left.
    if (data.isEmpty()) {
      return;
    }
    // Order matters. Entries need x and y before the subclass sizes its bars, and regions are
    // taken from the bars just drawn.
    placeEntries();
    prepareBars(data);
    draw(canvas, data);
    regions = computeRegions(data);
  }

  public void placeEntries() {
    // Both start at 0, so zero is always in range. All-positive data gives min 0; all-negative
    // data gives max 0.
    minValue = 0;
    maxValue = 0;
    for (ChartSeries series : data) {
      for (int i = 0; i < series.getSize(); i++) {
        minValue = Math.min(minValue, series.getEntry(i).getValue());
        maxValue = Math.max(maxValue, series.getEntry(i).getValue());
      }
    }
    // This holds only when every value is 0 or there are no entries. The range becomes 0..1, so
    // valueToY never divides by zero.
    if (maxValue == minValue) {
      maxValue = minValue + 1;
    }
    // The first series sets the slot count, and each entry sits at the centre of its slot.
    // Example: inner width 300, borderSpacing 10 and 4 entries give a step of 70, so x is 45, 115,
    // 185 and 255 from the inner left.
    float step = (getInnerChartRight() - getInnerChartLeft() - 2 * borderSpacing) / data.get(0).getSize();
    for (ChartSeries series : data) {
      for (int i = 0; i < series.getSize(); i++) {
        BarValue entry = series.getEntry(i);
        entry.x = getInnerChartLeft() + borderSpacing + step * (i + 0.5f);
        entry.y = valueToY(entry.getValue());
      }
    }
  }

  /**
   * minValue maps to the inner bottom and maxValue to the inner top, since screen y grows
   * downward. Example: range -10..30 with inner top 0 and bottom 400 puts value 0 at y 300.
   */
  public float valueToY(float value) {
    return getInnerChartBottom() - (value - minValue) / (maxValue - minValue) * (getInnerChartBottom() - getInnerChartTop());
  }

  /**
   * Sizes setCount bars side by side in the space from x position firstX to the next one nextX,
   * less inset.
   */
  public void setBarMetrics(int setCount, float firstX, float nextX) {
    // Example: slots 70 apart, inset 16, spacing 4 and 3 series give a group of 54, a bar width of
    // (54 - 8) / 3 = 15.33 and an offset of 27.
    float groupWidth = (nextX - firstX) - style.inset;
    barWidth = (groupWidth - style.spacing * (setCount - 1)) / setCount;
    offset = groupWidth / 2;
  }

  public void setSeriesCount(int seriesCount) {
    this.seriesCount = seriesCount;
  }

  /**
   * The baseline bars grow from. It always lies inside the inner area, because the range always
   * holds zero.
   */
  public float getZeroPosition() {
    return valueToY(0);
  }

  /**
   * The series alpha, already set on the paint, also scales the alpha of a solid bar's own colour.
   */
  public void applyBarStyle(Paint paint, float alpha, BarValue value) {
    // Gradient bars keep the paint's alpha as it is. Example: series alpha 0.5 and a colour alpha
    // of 200 give 100.
    if (!value.isGradient()) {
      paint.setAlpha((int) (alpha * Color.alpha(value.getColor())));
    }
  }

  public void drawBorder(Canvas canvas, float left, float top, float right, float bottom) {
    canvas.drawRect(left, top, right, bottom, style.borderPaint);
  }

  public void drawBar(Canvas canvas, float left, float top, float right, float bottom) {
    canvas.drawRect(left, top, right, bottom, style.paint);
  }

  public float getInnerChartLeft() {
    return getPaddingLeft();
  }

  public float getInnerChartRight() {
    return getWidth() - getPaddingRight();
  }

  public float getInnerChartTop() {
    return getPaddingTop();
  }

  public float getInnerChartBottom() {
    return getHeight() - getPaddingBottom();
  }

  public float getBorderSpacing() {
    return borderSpacing;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Without a listener, or before the first draw, the view's default touch handling applies.
    if (onEntryClickListener == null || regions == null) {
      return super.onTouchEvent(event);
    }
    // Only a lifted finger can hit a bar. Every other event is still consumed, so the rest of the
    // gesture keeps arriving.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      for (int j = 0; j < regions.size(); j++) {
        for (int i = 0; i < regions.get(j).size(); i++) {
          // Hidden series are skipped. The first region holding the point wins, lower series
          // first. Coordinates are cut to whole pixels for Region.
          if (((BarSeries) data.get(j)).isVisible()
              && regions.get(j).get(i).contains((int) event.getX(), (int) event.getY())) {
            onEntryClickListener.onClick(j, i);
            return true;
          }
        }
      }
    }
    // The event is consumed even when no bar was hit.
    return true;
  }
}
