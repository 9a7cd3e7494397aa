/*
 * Wraps one chart object: each constructor applies fixed padding and display settings, setData
 * hands the list to the chart and schedules a redraw, and every finger lift runs toggleSliceAt,
 * which sets d0.BROKENLINE or d0.HIDE on the hit entry and d0.HIDE on all others.
 */
package org.xclcharts.me;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import g.c.a.e_2;
import g.c.a.i;
import g.c.c.a.g_2;
import g.c.d.d0;

import java.util.LinkedList;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

public class ChartPieView extends ChartView {

	public e_2 chart = new e_2() ;

	public ChartPieView(Context context) {
		super(context);
		initChart(null);

	}

	public ChartPieView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(null);
	}

	public ChartPieView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(null);
	}
	
	/**
	 * Every constructor passes null, so the defaults apply: 45dp on the first side and 40dp on the
	 * other three; a non-null array needs at least four entries. Exceptions are swallowed.
	 */
	private void initChart(int[] pading)
	{
		try {
			 	if(pading == null)
			 	{
			 		int bottomPading = DensityUtil.dip2px(getContext(), 40f);
					
			 		chart.M(
			 				DensityUtil.dip2px(getContext(), 45f),
			 				bottomPading,
			 				bottomPading,
			 				bottomPading);
			 	}
			 	else
			 	{
			 		chart.M(
			 				pading[0],
			 				pading[1],
			 				pading[2],
			 				pading[3]);
			 	}
			 	
			 	chart.w0(d0.HIDE);
			 	chart.I(true);
			 	chart.J(Color.TRANSPARENT);
			 	chart.M0().setColor(Color.WHITE);

			 	chart.s().f();
			 	
			 	chart.R0(0.6f);

			 	chart.c();
				chart.d();
			} catch (Exception e) {
		}		
	}		
	
	//确定触摸处于哪个块状上
	private void toggleSliceAt(float x, float y) {
		if (!chart.W()) {
			return;// 如果为false,禁用饼块点击响应
		}
		g_2 hitResult = chart.A0(x, y);
		// A null hit returns without changing any entry or redrawing.
		if (hitResult == null) {
			return;
		}

		// Only the touched slice toggles its label; all others are hidden
		for (int i = 0; i < chart.y0().size(); i++) {
			i slice = (i) chart.y0().get(i);
			// Toggles: if entry 2 is hit while its h() is true it gets HIDE and k(false), and a
			// second tap on it sets BROKENLINE and k(true).
			if (i == hitResult.b()) {
				if (slice.h()) {
					slice.j(d0.HIDE,
							slice.a());
					slice.k(false);
				} else {
					slice.j(d0.BROKENLINE,
							slice.a());
					slice.k(true);
				}
			} else {
				slice.j(d0.HIDE,
						slice.a());
				slice.k(false);
			}
		}
		refreshChart();
	}	
	
	@Override
	public void render(Canvas canvas) {
	
		try {
			 chart.D(canvas);
	    } catch (Exception e) {
	    }					
	}

	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		chart.K(w, h);		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// 如果是单击, 处理之
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			toggleSliceAt(x, y);
		}

		// Returning true keeps the event stream coming after ACTION_DOWN, so an ACTION_UP arrives
		// even when a drag ends here.
		return true;
	}

	
	public void setData(LinkedList<i> itemsSource) {
		chart.H0(itemsSource);	
		// postInvalidate may be called off the UI thread and queues the redraw.
		this.postInvalidate();
	}	
}
