/*
 * Renders a bar chart of two series into a 200x100 bitmap under Robolectric's native graphics,
 * then checks pixels inside and outside each expected bar. JUnit builds a fresh instance for each
 * test, so every test starts with a new chart and new series. draw sets the inset, adds both
 * series, measures and lays out at exact size, and then draws onto an ARGB bitmap whose untouched
 * pixels stay 0.
 */
package com.db.chart.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BarSeries;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class BarChartViewTest {

  // 200x100, two x positions (50, 150), inset 20 and spacing 4: bars 38 wide, groups 10..90 and
  // 110..190, the first series on the left of each group; values 0..8 map to y 100..0.
  private final BarChartView chart = new BarChartView(RuntimeEnvironment.getApplication());
  /**
   * Red is 4 then 8, so its bars reach up to y 50 and y 0; blue is 6 then 2, reaching y 25 and y
   * 75.
   */
  private final BarSeries red = new BarSeries(Color.RED, 4, 8);
  private final BarSeries blue = new BarSeries(Color.BLUE, 6, 2);

  private Bitmap draw() throws Exception {
    chart.style.inset = 20;
    chart.addData(red);
    chart.addData(blue);
    chart.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    chart.layout(0, 0, 200, 100);
    Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    chart.draw(new Canvas(bitmap));
    return bitmap;
  }

  @Test
  public void drawsGroupedBarsOfTwoSeries() throws Exception {
    Bitmap bitmap = draw();
    // The rendered image is written under target; if that directory does not exist, the stream
    // throws and the test fails.
    try (FileOutputStream out = new FileOutputStream("target/bar-chart.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // (30,60) lies in red's first bar (x 10..48, y 50..100); (30,40) is above that bar's top at y
    // 50, so it is blank.
    assertEquals(Color.RED, bitmap.getPixel(30, 60));
    assertEquals(0, bitmap.getPixel(30, 40));
    // (70,30) is in blue's first bar (x 52..90, from y 25 down); (130,5) is in red's full-height
    // second bar.
    assertEquals(Color.BLUE, bitmap.getPixel(70, 30));
    assertEquals(Color.RED, bitmap.getPixel(130, 5));
    // Blue's second bar spans y 75..100, so (170,80) is blue and (170,70) blank; (100,95) lies in
    // the gap between the groups.
    assertEquals(Color.BLUE, bitmap.getPixel(170, 80));
    assertEquals(0, bitmap.getPixel(170, 70));
    assertEquals(0, bitmap.getPixel(100, 95));
  }

  @Test
  public void solidBarAfterGradientBarKeepsItsColour() throws Exception {
    // Green at both ends makes red's first bar solid green, and the blue bar drawn after it must
    // still be blue.
    red.getEntry(0).setGradient(Color.GREEN, Color.GREEN);
    Bitmap bitmap = draw();
    assertEquals(Color.GREEN, bitmap.getPixel(30, 60));
    assertEquals(Color.BLUE, bitmap.getPixel(70, 30));
  }

  @Test
  public void hiddenSeriesKeepsItsSlotAndRegionsMatchTheBars() throws Exception {
    // Red is hidden before drawing, so its slot stays empty while blue keeps its place on the
    // right of each group.
    red.visible = false;
    Bitmap bitmap = draw();
    assertEquals(0, bitmap.getPixel(30, 60));
    assertEquals(Color.BLUE, bitmap.getPixel(70, 30));
    // regions is indexed by series, then by entry; blue's regions must contain the pixels where
    // its bars were drawn.
    assertTrue(chart.regions.get(1).get(0).contains(70, 30));
    assertEquals(Color.BLUE, bitmap.getPixel(170, 80));
    assertTrue(chart.regions.get(1).get(1).contains(170, 80));
  }
}
