/*
 * Area chart view that sets up one chart object at construction with the series list, 20 time
 * labels and a formatter for the value-axis text. Size changes and drawing go straight to that
 * chart. When the finger lifts, the chart is hit-tested: the listener gets the point index, or -1
 * on a miss. On a hit, the point's speed is turned into a Kb/s or Mb/s text that is drawn above
 * the point, and the view is invalidated.
 */
package org.xclcharts.me;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import g.c.a.b;
import g.c.d.l;
import g.c.d.p;
import g.c.d.y;

import java.util.LinkedList;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.common.MathHelper;
import org.xclcharts.view.ChartView;

/**
 * 面积图表
 */
public class AreaChartView extends ChartView {

  private String unit;
  private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * The same list goes to the chart in configureChart and is indexed later by the touch result's
   * series number, so the two must stay in step.
   */
  private LinkedList<b> series = new LinkedList<b>();
  private IndexListener listener;
  public g.c.a.a chart;
  /**
   * Each label marks an upper band edge in speedToPosition: 128K is .125 (position 10), 512K is .5
   * (20), 1M is 1 (30), and so on up to 200M (100).
   */
  private String[] sizeLabels = new String[]{"128K", "512K", "1M", "5M", "10M", "20M", "50M", "100M", "150M", "200M"};

  public AreaChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initChart();
  }

  public AreaChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initChart();
  }

  public AreaChartView(Context context) {
    super(context);
    initChart();
  }

  /**
   * The chart must exist before configureChart runs, which is why every constructor goes through
   * here.
   */
  private void initChart() {
    chart = new g.c.a.a();
    configureChart();
  }

  private void configureChart() {
    try {
      int[] marginArray = {
          DensityUtil.dip2px(getContext(), 25),
          DensityUtil.dip2px(getContext(), 25),
          DensityUtil.dip2px(getContext(), 10),
          DensityUtil.dip2px(getContext(), 30)};

      // The four values are 25, 25, 10 and 30 dip, turned into pixels for the current screen
      // density.
      chart.M(marginArray[0], marginArray[1], marginArray[2], marginArray[3]);
      chart.y1(buildLabels());
      chart.A1(this.series);
      chart.z1(l.BEZIERCURVE);

      chart.Q0().O(100);
      chart.Q0().P(0);
      chart.Q0().Q(100d * 0.1);
      chart.r().r();
      chart.r().h();
      chart.r().q(y.DASH);
      chart.r().e().setStrokeWidth(0.5f);
      chart.r().e().setAlpha(100);
      chart.x1(100);

      chart.c();
      chart.d();
      chart.Q0().f();
      chart.Q0().g();
      chart.L0().f();
      chart.L0().g();

      chart.Q();
      chart.T(10);

      chart.h0();

      // 统一处理标签文字
      chart.Q0().F(new IFormatterTextCallBack() {
        @Override
        public String textFormatter(String s) {
          // Zero gives an empty label, so nothing shows at the origin. Any other text goes through
          // formatValue, and text that is not numeric makes parseDouble throw.
          Double value = Double.parseDouble(s);
          if (value == 0) {
            return "";
          }
          return formatValue(Double.parseDouble(s), true);
        }
      });

    } catch (Exception e) {

    }
  }

  /**
   * 把速率换算为 0-100 的刻度位置，并更新显示的单位文字
   */
  private double speedToPosition(double value) {
    // Divides by 1024 and rounds to two places. The result is also stored in currentValue, which
    // the Mb/s labels display.
    double last = MathHelper.getInstance().round(value / 1024, 2);
    currentValue = last;
    double tmp = 0d;
    // Example: value 256 gives last .25, so the position is 10 + .125 × (10/.375) ≈ 13.33 with
    // unit "256.0Kb/s". Value 3072 gives last 3.0, so the position is 30 + 2 × 2.5 = 35 with unit
    // "3.0Mb/s". The last band has no upper bound, so last 250 gives 110.
    if (last <= 0d) {
      tmp += 0;
      unit = value + "Kb/s";
    } else if (last <= .125d) {
      tmp += last * reciprocalScale(.125d);
      unit = value + "Kb/s";
    } else if (last <= .5d) {
      tmp += 10 + (last - .125d) * reciprocalScale(.375d);
      unit = value + "Kb/s";
    } else if (last <= 1d) {
      tmp += 20 + (last - .5d) * reciprocalScale(.5d);
      unit = currentValue + "Mb/s";
    } else if (last <= 5d) {
      tmp += 30 + (last - 1d) * reciprocalScale(4d);
      unit = currentValue + "Mb/s";
    } else if (last <= 10d) {
      tmp += 40 + (last - 5d) * reciprocalScale(5d);
      unit = currentValue + "Mb/s";
    } else if (last <= 20d) {
      tmp += 50 + (last - 10d) * reciprocalScale(10d);
      unit = currentValue + "Mb/s";
    } else if (last <= 50d) {
      tmp += 60 + (last - 20d) * reciprocalScale(30d);
      unit = currentValue + "Mb/s";
    } else if (last <= 100d) {
      tmp += 70 + (last - 50d) * reciprocalScale(50d);
      unit = currentValue + "Mb/s";
    } else if (last <= 150d) {
      tmp += 80 + (last - 100d) * reciprocalScale(50d);
      unit = currentValue + "Mb/s";
    } else {
      tmp += 90 + (last - 150d) * reciprocalScale(50d);
      unit = currentValue + "Mb/s";
    }
    return tmp;
  }

  /**
   * Turns a band width into units per 10 positions; a width of 4 gives 2.5 positions per unit.
   */
  private double reciprocalScale(double delta) {
    return 10d / delta;
  }

  /**
   * 把坐标轴数值换算为对应的速率标签
   */
  private String formatValue(double sortPos, boolean isXCoord) {
    if (!isXCoord) {
      return String.valueOf(sortPos);
    }

    double step = chart.Q0().L();
    double min = chart.Q0().L();

    // [-inf, 0) 会有问题哟
    int index = (int) ((sortPos - min) / step);
    return sizeLabels[index];
  }

  /**
   * 标签
   */
  private LinkedList<String> buildLabels() {
    LinkedList<String> labels = new LinkedList<String>();
    // Odd i adds "(i+1)S", so the labels read blank, 2S, blank, 4S … up to 20S, 20 entries in all.
    for (int i = 0; i < 20; i++) {
      if (i % 2 == 1) {
        labels.add(((i + 1) + "S"));
      } else {
        labels.add("");
      }
    }
    return labels;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The chart gets the new pixel size so it can lay itself out to the view.
    chart.K(w, h);
  }

  @Override
  public void render(Canvas canvas) {
    try {
      chart.D(canvas);
    } catch (Exception e) {
    }
  }

  private double currentValue = 0d;

  private void showPointInfo(float x, float y) {
    // A null result means nothing was hit: the listener gets -1 and nothing is drawn.
    g.c.c.a.f_2 touch = chart.h1(x, y);
    if (touch == null) {
      if (listener != null) {
        listener.onIndex(-1);
      }
      return;
    } else if (listener != null) {
      listener.onIndex(touch.a());
    }

    // touch.b() picks the series; touch.a() picks the point within that series's values.
    b ds = series.get(touch.b());

    float radis = touch.h();
    // The value passed is 2.5 times the touch radius (radis + radis × 1.5).
    chart.i0(touch.j(), radis + radis * 1.5f);
    chart.V().setStrokeWidth(3);
    chart.V().setColor(ds.c());
    chart.V().setTextAlign(Paint.Align.CENTER);
    chart.V().setAlpha(100);

    labelPaint.setColor(Color.WHITE);
    labelPaint.setTextSize(20);

    chart.Y().f().setColor(Color.BLACK);
    chart.Y().r(touch.j().x, touch.j().y - radis);
    chart.Y().n(p.CAPRECT);
    // Only the side effect that sets unit is used here; the position it returns is thrown away.
    // The point value must be a Double or the cast throws.
    speedToPosition((Double) ds.p().get(touch.a()));
    // The spaces on both sides widen the label around the speed text.
    chart.Y().p("     " + unit + "     ", labelPaint);
    chart.Y().q(Paint.Align.CENTER);
    invalidate();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning true keeps the gesture coming to this view so that ACTION_UP arrives; only that
    // action triggers the hit test.
    super.onTouchEvent(event);
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        showPointInfo(event.getX(), event.getY());
        break;
    }
    return true;
  }

  /**
   * May be null, since showPointInfo checks before each call.
   */
  public void setListenerCallback(IndexListener listener) {
    this.listener = listener;
  }

}
