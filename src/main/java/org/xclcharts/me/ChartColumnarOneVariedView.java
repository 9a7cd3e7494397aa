/*
 * Holds two bar-chart objects that draw on the same canvas: the left one always, the right one
 * only when rightChartVisible is set. Both are configured once at construction from dip margins
 * and sp text sizes. Both get every size change and take their label lists through setLabelsLeft
 * and setLabelsRight.
 */
package org.xclcharts.me;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import g.c.a.c_2;
import g.c.a.j;
import g.c.d.h_2;
import g.c.d.i;
import g.c.d.n;

import java.util.List;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

/**
 * 柱状图绘制类
 *
 */
public class ChartColumnarOneVariedView extends ChartView {

  /**
   * Starts false, so render skips rightChart.
   */
  private boolean rightChartVisible = false;
  public c_2 leftChart = new c_2();
  public j rightChart = new j();

  public ChartColumnarOneVariedView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initCharts();
  }

  public ChartColumnarOneVariedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initCharts();
  }

  public ChartColumnarOneVariedView(Context context) {
    super(context);
    initCharts();
  }

  private void initCharts() {
    configureLeftChart();
    configureRightChart();
  }

  private void configureLeftChart() {
    try {
      // Margins are converted from dip to pixels. topMargin is passed twice, so two of the four
      // margins share 15dp.
      int leftMargin = DensityUtil.dip2px(getContext(), 60);
      int rightMargin = DensityUtil.dip2px(getContext(), 30);
      int topMargin = DensityUtil.dip2px(getContext(), 15);

      leftChart.M(leftMargin, topMargin, rightMargin, topMargin);
      leftChart.Q0().P(0);
      leftChart.j1().r(100);
      leftChart.c();
      leftChart.d();

      leftChart.s().f();

      leftChart.L0().o(0);
      leftChart.j1().s(false);
      leftChart.L0().b().setColor(Color.parseColor("#333333"));
      leftChart.L0().b().setTextAlign(Paint.Align.CENTER);
      // Converted through spToPx, so the 8.5sp text follows the system font scale.
      leftChart.L0().b().setTextSize(spToPx(8.5f));
      leftChart.L0().a().setColor(Color.parseColor("#28E8F8"));
      leftChart.L0().a().setStrokeWidth(1);
      leftChart.L0().d().setColor(Color.parseColor("#28E8F8"));
      leftChart.L0().d().setStrokeWidth(1);
      leftChart.r().g();
      leftChart.x1(n.HORIZONTAL);
      leftChart.Q0().e();
      leftChart.u1(i.TICKMARKS);
    } catch (Exception e) {

    }
  }

  private void configureRightChart() {
    try {
      int leftMargin = DensityUtil.dip2px(getContext(), 60);
      // A 40dp right margin here against 30dp on the left chart. The other values match, and both
      // charts get the same size in onSizeChanged.
      int rightMargin = DensityUtil.dip2px(getContext(), 40);
      int topMargin = DensityUtil.dip2px(getContext(), 15);

      rightChart.M(leftMargin, topMargin, rightMargin, topMargin);
      rightChart.Q0().P(0);
      rightChart.j1().r(100);
      rightChart.c();
      rightChart.d();

      rightChart.s().f();

      rightChart.L0().o(0);
      rightChart.j1().s(false);
      rightChart.L0().b().setColor(Color.parseColor("#666666"));
      rightChart.L0().b().setTextAlign(Paint.Align.CENTER);
      rightChart.L0().b().setTextSize(spToPx(6.5f));
      rightChart.L0().a().setColor(Color.parseColor("#666666"));
      rightChart.L0().a().setStrokeWidth(0.5f);
      // This paint is transparent here, while the left chart colours the same paint #28E8F8.
      rightChart.L0().d().setColor(Color.TRANSPARENT);
      rightChart.L0().d().setStrokeWidth(1);
      rightChart.r().g();
      rightChart.x1(n.HORIZONTAL);
      rightChart.Q0().e();
      rightChart.c1(h_2.RIGHT);
      rightChart.d1(h_2.RIGHT);
      rightChart.L0().E(Paint.Align.RIGHT);
      rightChart.L0().b().setTextAlign(Paint.Align.LEFT);
      rightChart.u1(i.TICKMARKS);
    } catch (Exception e) {

    }
  }

  private float spToPx(float sp) {
    // Uses the system display metrics instead of the view context's, applying the system font
    // scale to sp.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Both charts get the full view size, so they lay out over the same area.
    leftChart.K(w, h);
    rightChart.K(w, h);
  }

  @Override
  public void render(Canvas canvas) {
    try {
      // The left chart draws first, so the right chart, when shown, paints over it.
      leftChart.D(canvas);
      if (rightChartVisible) {
        rightChart.D(canvas);
      }
    } catch (Exception e) {
    }
  }

  public void setLabelsLeft(List<String> labels) {
    leftChart.w1(labels);
  }

  public void setLabelsRight(List<String> labels) {
    rightChart.w1(labels);
  }

}
