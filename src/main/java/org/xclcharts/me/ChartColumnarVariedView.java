/*
 * Holds two chart objects, configures each once from every constructor with dp-based padding,
 * sp-based text size and paint colors, and passes the view's size to both whenever it changes.
 * render draws the left chart on every call and the right chart only while rightVisible is true,
 * which starts false. Label lists come in through setLabelsLeft and setLabelsRight, each going
 * straight to its own chart.
 */
package org.xclcharts.me;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.util.TypedValue;

import g.c.a.j;
import g.c.d.h_2;
import g.c.d.i;
import g.c.d.n;

import java.util.List;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

// 左右两种不同的显示效果的范例
// A display effect of the chart view of the left and right of the two different styles
public class ChartColumnarVariedView extends ChartView {

	public j leftChart = new j();
	public j rightChart = new j();
	
	private boolean rightVisible = false;
	
	public ChartColumnarVariedView(Context context) {
		super(context);
		initCharts();

	}

	public ChartColumnarVariedView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initCharts();
	}

	public ChartColumnarVariedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCharts();
	}
		
	/**
	 * Every call sits in one try that swallows exceptions, so a throw stops the remaining settings
	 * without any report.
	 */
	private void initLeftChart()
	{ 
		try
		{
			int leftPading = DensityUtil.dip2px(getContext(), 45f);
			int rightPading = DensityUtil.dip2px(getContext(), 30f);
			int bottomPading = DensityUtil.dip2px(getContext(), 15f);
			// bottomPading fills both the second and fourth arguments, so those two sides share
			// 15dp.
			leftChart.M(leftPading, bottomPading, rightPading, bottomPading);
			
			leftChart.Q0().P(0d);
			leftChart.j1().r(100f);
			leftChart.c();
			leftChart.d();
			leftChart.s().f();
			
			leftChart.L0().o(0f);
			
			leftChart.j1().s(false);
			leftChart.L0().b().setColor(Color.parseColor("#333333"));
			leftChart.L0().b().setTextAlign(Align.CENTER);
			leftChart.L0().b().setTextSize(toSp(10));
			leftChart.L0().a().setColor(Color.parseColor("#28E8F8"));
			leftChart.L0().a().setStrokeWidth(1);
			leftChart.L0().d().setColor(Color.parseColor("#28E8F8"));
			leftChart.L0().d().setStrokeWidth(1);
			leftChart.r().g();
			leftChart.x1(n.HORIZONTAL);
			leftChart.Q0().e();
			leftChart.u1(i.TICKMARKS);
		}catch(Exception ex){}
	}

	
	/**
	 * Follows the left setup with a wider 60dp first padding, grey smaller text, a transparent
	 * color where the left chart uses #28E8F8, and extra h_2.RIGHT calls.
	 */
	private void initRightChart()
	{
		try
		{
			int leftPading = DensityUtil.dip2px(getContext(), 60f);
			int rightPading = DensityUtil.dip2px(getContext(), 30f);
			int bottomPading = DensityUtil.dip2px(getContext(), 15f);
			rightChart.M(leftPading, bottomPading, rightPading, bottomPading);
			
			rightChart.Q0().P(0d);
			rightChart.j1().r(100f); 
			rightChart.c();
			rightChart.d();
			rightChart.s().f();
			
			rightChart.L0().o(0f);
			
			rightChart.j1().s(false);
			rightChart.L0().b().setColor(Color.parseColor("#666666"));
			rightChart.L0().b().setTextAlign(Align.CENTER);
			rightChart.L0().b().setTextSize(toSp(8.5f));
			rightChart.L0().a().setColor(Color.parseColor("#666666"));
			rightChart.L0().a().setStrokeWidth(0.5f);
			// Color.TRANSPARENT has zero alpha, so strokes drawn with this paint do not show.
			rightChart.L0().d().setColor(Color.TRANSPARENT);
			rightChart.L0().d().setStrokeWidth(1);
			rightChart.r().g();
			rightChart.x1(n.HORIZONTAL);
			rightChart.Q0().e();
			rightChart.c1(h_2.RIGHT);
			rightChart.d1(h_2.RIGHT);
			rightChart.L0().E(Align.RIGHT);
		 
			// Replaces the CENTER alignment set earlier on the same paint; being later, LEFT is
			// what takes effect.
			rightChart.L0().b().setTextAlign(Align.LEFT);
			rightChart.u1(i.TICKMARKS);
			
	
		}catch(Exception ex){}
	}
	
	/**
	 * Scales by the system display metrics, not this view's context; e.g., 10sp with a scaled
	 * density of 2.0 returns 20f.
	 */
	private float toSp(float spValue) {
	    float ret = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 
	    		spValue, 
	    		Resources.getSystem().getDisplayMetrics());
	    return ret;
	}
	private void initCharts()
	{
		initLeftChart();
		initRightChart();
	}

	@Override
	public void render(Canvas canvas) {
	
		// One try covers both draws, so a throw from the left chart also skips the right one for
		// that frame.
		try {
			leftChart.D(canvas);
			
			if(rightVisible) rightChart.D(canvas);
	    } catch (Exception e) {
	    }				
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Both charts get the new size even while the right one is hidden, so it is already sized
		// if it is ever drawn.
		super.onSizeChanged(w, h, oldw, oldh);
		leftChart.K(w, h);
		
		rightChart.K(w, h);
	}
	
	public void setLabelsLeft(List<String> lables) {
		leftChart.w1(lables);
	}
	
	public void setLabelsRight(List<String> lables) {
		rightChart.w1(lables);
	}
}
