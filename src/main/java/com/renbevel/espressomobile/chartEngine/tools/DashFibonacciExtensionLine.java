/*
 * Draws and edits a three-anchor chart tool. mFirstPoint, mStartPoint and mEndPoint each sit at a
 * bar index and a data value, and the tool is drawn as two segments that meet at a joining anchor,
 * running from the lowest-index anchor to the highest-index one. Every anchor maps to screen space
 * by one rule: x is the centre of its bar counted from the first visible index, and y comes from
 * chart.valueToPixel. Drawing, hit-testing and dragging all reuse that rule. draw gets the two
 * outer ends, which can be stretched to a plot edge, and the join, then strokes and labels them.
 * move shifts one anchor or all three.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import app.chart.ChartUtils;
import app.chart.ToolType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.render.BasicToolRender;

import java.util.List;

import chart.render.AbstractChartRenderer;

import indicators.StudyType;

/**
 * Keeps its own anchor fields next to the inherited startPoint/endPoint. The extension, circle and
 * label code reads the inherited pair, while the join and hit-test code reads the m-prefixed pair.
 * When a first point is given, the constructor points both pairs at the same objects.
 */
public class DashFibonacciExtensionLine extends AbstractTool {
	/**
	 * When true, the second segment uses the dashed label pen and no name text is drawn.
	 */
	public boolean mDashpath;
	private final String LOG_TAG = getClass().getSimpleName();
	// Third point which is in diff Index then mStartpoint and mEndpoint
	public ToolEndPoint mFirstPoint;
	// Starting point of line
	public ToolEndPoint mStartPoint;
	// Ending point of line
	public ToolEndPoint mEndPoint;

	public DashFibonacciExtensionLine(AbstractChartRenderer paramChart,
			BasicToolRender paramRender, String paramName,
			String paramDisplayName, ToolType paramToolType,
			ToolEndPoint paramFirstPoint, ToolEndPoint paramStartPoint,
			ToolEndPoint paramEndPoint, boolean pIsActive, double pToolPeriod) {
		// The start and end anchors are also handed to the superclass; the first anchor exists
		// only in this class.
		super(paramChart, paramRender, paramName, paramDisplayName,
				paramToolType, paramStartPoint, paramEndPoint, pIsActive,
				pToolPeriod);
		// With a null paramFirstPoint, mFirstPoint stays null and the inherited pair is left to
		// the superclass constructor.
		if (paramFirstPoint != null) {
			this.mFirstPoint = paramFirstPoint;
			this.startPoint = paramStartPoint;
			this.endPoint = paramEndPoint;
			int i = this.startPoint.xAXISindex;
			int j = this.endPoint.xAXISindex;
		}
		// Set whether or not a first point was given.
		this.mStartPoint = paramStartPoint;
		this.mEndPoint = paramEndPoint;
	}

	// get the intersection point of both the lines
	private Point getIntersectionPoint(Point paramP1, Point paramP2,
			Point paramP3, Point paramP4) {
		try {
			// Slope-intercept solve: f1 and f2 are the slopes of P1P2 and P3P4, and f3 is the
			// y-intercept of P1P2. For example, P1(0,0), P2(10,10), P3(0,5) and P4(10,5) give
			// f1=1, f2=0 and f3=0, so x=(5-0-0)/(1-0)=5 and y=1*5+0=5.
			float f1 = (float) (paramP2.y - paramP1.y) / (paramP2.x - paramP1.x);
			float f2 = (float) (paramP4.y - paramP3.y) / (paramP4.x - paramP3.x);
			float f3 = paramP1.y - paramP1.x * f1;
			Point localPoint = new Point();
			localPoint.x = ((int) ((paramP3.y - paramP3.x * f2 - f3) / (f1 - f2)));
			localPoint.y = ((int) (f1 * (paramP3.y - paramP3.x * f2 - f3)
					/ (f1 - f2) + f3));
			return localPoint;
		} catch (Exception localException) {
			// A null result makes draw throw inside its own try, so the label for that case is
			// skipped.
			return null;
		}
	}

	// get the point joining the two segments of the line
	private Point getMidPoint(int firstVisibleIndex, int paramInt2,
			float paramFloat1, float paramFloat2) {
		Point localPoint = new Point();
		try {
			ToolEndPoint localToolEndPoint1 = mFirstPoint;
			int indexfirst = localToolEndPoint1.xAXISindex;
			ToolEndPoint localToolEndPoint2 = mEndPoint;
			int indexEndpoint = localToolEndPoint2.xAXISindex;
			// k is the larger x index of the first and end anchors.
			int k = (indexfirst <= indexEndpoint ? localToolEndPoint2
					: localToolEndPoint1).xAXISindex;
			ToolEndPoint localToolEndPoint4 = mStartPoint;
			int indexstartpoint = localToolEndPoint4.xAXISindex;
			// Despite its name, leftEndPoint is the anchor with the largest index among all three.
			// mStartPoint wins when max(first, end) is not above it.
			ToolEndPoint leftEndPoint = k <= indexstartpoint ? localToolEndPoint4
					: indexfirst <= indexEndpoint ? localToolEndPoint2
							: localToolEndPoint1;
			int j = (indexfirst <= indexEndpoint ? localToolEndPoint1
					: localToolEndPoint2).xAXISindex;
			int rightEndPoint = leftEndPoint.xAXISindex;
			// The join is computed unless the largest index belongs to mFirstPoint alone or to
			// mStartPoint alone. In those two cases the method returns (0,0).
			if (((rightEndPoint != indexfirst) || (rightEndPoint == indexstartpoint) || (rightEndPoint == indexEndpoint))
					&& ((rightEndPoint != indexstartpoint)
							|| (rightEndPoint == indexfirst) || (rightEndPoint == indexEndpoint))) {
				// If the smaller of the first and end indices is not above the start index, the
				// join is mStartPoint; otherwise it stays mFirstPoint.
				if ((indexfirst <= indexEndpoint ? localToolEndPoint1
						: localToolEndPoint2).xAXISindex <= indexstartpoint) {
					localToolEndPoint1 = localToolEndPoint4;
				}
				// Bar-centre x. For example, first visible index 15, bar width 10 and anchor index
				// 20 give (20-15+1)*10-5 = 55.
				localPoint.x = ((int) ((localToolEndPoint1.xAXISindex
						- firstVisibleIndex + 1) * paramFloat1 - paramFloat1
						/ 2.0F));
				localPoint
						.y = ((int) chart.valueToPixel(localToolEndPoint1.actualYVal));
			}
		} catch (Exception localException) {
		}
		// Holds (0,0) when the condition above fails or when an exception is swallowed.
		return localPoint;
	}

	// get the extended point end point of line
	private Point getXYCordinatefromEndPoint(boolean paramBoolean,
			int firstVisibleIndex, int paramInt2, float paramFloat1,
			float paramFloat2) {
		Point localPoint = new Point();
		try {
			ToolEndPoint localToolEndPoint1 = mFirstPoint;
			int indexfirstPoint = localToolEndPoint1.xAXISindex;
			ToolEndPoint localToolEndPoint2 = mEndPoint;
			int indexEndPoint = localToolEndPoint2.xAXISindex;
			int k = (indexfirstPoint <= indexEndPoint ? localToolEndPoint2
					: localToolEndPoint1).xAXISindex;
			ToolEndPoint StartPoint = mStartPoint;
			int indexStartPoint = StartPoint.xAXISindex;
			// leftPoint ends up as the highest-index anchor, matching getMidPoint.
			ToolEndPoint leftPoint = k <= indexStartPoint ? StartPoint
					: indexfirstPoint <= indexEndPoint ? localToolEndPoint2
							: localToolEndPoint1;
			// rightPoint is the lowest-index anchor: the smaller of first/end when that is not
			// above start, otherwise mStartPoint.
			ToolEndPoint rightPoint = (indexfirstPoint <= indexEndPoint ? localToolEndPoint1
					: localToolEndPoint2).xAXISindex <= indexStartPoint
							? (indexfirstPoint > indexEndPoint
									? localToolEndPoint2
									: localToolEndPoint1)
							: StartPoint;
			// true asks for the low-index end (rightPoint), and false asks for the high-index end
			// (leftPoint).
			if (paramBoolean) {
				if (isLeftExtended) {
					// Equal start and end indices go to the edge-clamping helper instead of the
					// slope formula below.
					if (startPoint.xAXISindex == endPoint.xAXISindex)
						return getXYWhenBothPointXIndexEqual(true, leftPoint,
								rightPoint, localPoint, firstVisibleIndex,
								paramFloat1);
					// With left extension on, x is pinned to the plot's left edge.
					float f1 = chart.plotArea.left;
					localPoint.x = ((int) f1);
					float f2 = (rightPoint.xAXISindex - firstVisibleIndex + 1)
							* paramFloat1;
					float f3 = paramFloat1 / 2.0F;
					float f4 = f2 - f3;
					float f5 = chart
							.valueToPixel(rightPoint.actualYVal);
					float f6 = (leftPoint.xAXISindex - firstVisibleIndex + 1)
							* paramFloat1;
					float f7 = f6 - f3;
					float f9 = chart
							.valueToPixel(leftPoint.actualYVal);
					// y is the line through the two bar centres, evaluated at the plot left
					// edge f1 measured from rightPoint.
					localPoint
							.y = ((int) (f5 + (f9 - f5) / (f7 - f4) * (f1 - f4)));
				} else {
					// Without extension, the end sits on rightPoint's bar centre.
					localPoint.x = ((int) ((rightPoint.xAXISindex
							- firstVisibleIndex + 1) * paramFloat1 - paramFloat1 / 2.0F));
					localPoint
							.y = ((int) chart
									.valueToPixel(rightPoint.actualYVal));
				}
			} else {
				if (isRightExtended) {
					if (startPoint.xAXISindex == endPoint.xAXISindex) {
						return getXYWhenBothPointXIndexEqual(false, leftPoint,
								rightPoint, localPoint, firstVisibleIndex,
								paramFloat1);
					}
					// paramFloat2 is the x used for the right edge; draw and isClickedOnMe pass
					// their own arguments here.
					localPoint.x = ((int) paramFloat2);
					float f10 = (rightPoint.xAXISindex - firstVisibleIndex + 1)
							* paramFloat1;
					float f11 = paramFloat1 / 2.0F;
					float f12 = f10 - f11;
					float f13 = chart
							.valueToPixel(rightPoint.actualYVal);
					float f14 = (leftPoint.xAXISindex - firstVisibleIndex + 1)
							* paramFloat1;
					float f15 = f14 - f11;
					float f16 = (chart
							.valueToPixel(leftPoint.actualYVal) - f13)
							/ (f15 - f12);
					// This is y = f13 + slope*(x - f12). For example, f12=55, f13=100, f15=105 and
					// a leftPoint pixel of 150 give slope 1, so x=300 yields y=100+245=345.
					localPoint.y = ((int) (f16 * localPoint.x + (f13 - f12 * f16)));
				} else {
					// Without extension, the end sits on leftPoint's bar centre.
					localPoint.x = ((int) ((leftPoint.xAXISindex
							- firstVisibleIndex + 1) * paramFloat1 - paramFloat1 / 2.0F));
					localPoint
							.y = ((int) chart
									.valueToPixel(leftPoint.actualYVal));
				}
			}
		} catch (Exception localException) {
			localException.getMessage();
			// draw and isClickedOnMe both receive this null; draw's outer catch then drops the
			// whole frame.
			return null;
		}
		return localPoint;
	}

	// get the X Y value of end point of line which is to be extended to whole
	// plot area
	private Point getXYWhenBothPointXIndexEqual(boolean pIsleft,
			ToolEndPoint pleftPoint, ToolEndPoint pRightPoint,
			Point pstartingPoint, int pFirstVisibleIndex, float pBarWidth) {
		float f1 = 0.0F;
		// x stays on pRightPoint's bar centre, and only y is moved to the plot top or bottom.
		pstartingPoint.x = ((int) ((pRightPoint.xAXISindex - pFirstVisibleIndex + 1)
				* pBarWidth - pBarWidth / 2.0F));
		float f2;
		// For the left end, y goes to the top when rightPoint's value is at least leftPoint's, and
		// to the bottom otherwise. The right end uses the reverse comparison, with ties going to
		// the bottom.
		if (pIsleft) {
			if (pRightPoint.actualYVal >= pleftPoint.actualYVal) {
				f2 = chart.plotArea.top;
			} else {
				f1 = chart
						.plotArea.top;
				f2 = chart.plotArea.height
						+ f1;
			}
			pstartingPoint.y = ((int) f2);
		} else if (pleftPoint.actualYVal > pRightPoint.actualYVal) {
			f2 = chart.plotArea.top;
		} else {
			f1 = chart.plotArea.top;
			f2 = chart.plotArea.height
					+ f1;
		}
		// Both branches end here, so this single assignment sets y in every case.
		pstartingPoint.y = ((int) f2);

		return pstartingPoint;
	}

	@Override
	public ToolEndPoint CheckforEndPointClicked(int firstVisibleIndex,
			int paramInt2, float paramFloat1, float paramFloat2,
			float paramFloat3, float paramFloat4) {
		ToolEndPoint first = null;
		// Checked in the order first, start, end, and the first match wins. A hit needs a visible
		// index and both pixel distances within 40. For example, bar centre x 55 and touch x 80
		// are 25 apart, which counts.
		if ((this.mFirstPoint.xAXISindex >= firstVisibleIndex)
				&& (Math.abs((this.mFirstPoint.xAXISindex - firstVisibleIndex + 1)
						* paramFloat1 - paramFloat1 / 2.0F - paramFloat2) <= 40.0F)
				&& (Math.abs(chart
						.valueToPixel(this.mFirstPoint.actualYVal)
						- paramFloat3) <= 40.0F)) {

			first = this.mFirstPoint;
		} else if ((this.mStartPoint.xAXISindex >= firstVisibleIndex)
				&& (Math.abs((this.mStartPoint.xAXISindex - firstVisibleIndex + 1)
						* paramFloat1 - paramFloat1 / 2.0F - paramFloat2) <= 40.0F)
				&& (Math.abs(chart
						.valueToPixel(this.mStartPoint.actualYVal)
						- paramFloat3) <= 40.0F)) {
			first = this.mStartPoint;
		} else if ((this.mEndPoint.xAXISindex >= firstVisibleIndex)
				&& (Math.abs(paramFloat1 * (this.mEndPoint.xAXISindex
						- firstVisibleIndex + 1) - paramFloat1 / 2.0F - paramFloat2) <= 40.0F)
				&& (Math.abs(chart
						.valueToPixel(this.mEndPoint.actualYVal)
						- paramFloat3) <= 40.0F)) {
			first = this.mEndPoint;
		}
		// Null means no anchor is within range.
		return first;
	}

	@Override
	public void draw(Canvas canvas,int startIndex, int endIndex, float barWidth,
            boolean gridLine, float dBPerPixel, float paramFloat4, float paramFloat5,
            float paramFloat6, int txtSize, Context context,
            List<ValueProvider> valueProvider, Rect limit) {
		try {
			// Low end, join, high end. paramFloat5 is the x used if the line is right-extended.
			Point localPoint1 = getXYCordinatefromEndPoint(
					true, startIndex, endIndex, barWidth, paramFloat5);
			Point localPoint2 = getMidPoint(startIndex, endIndex, barWidth,
					paramFloat5);
			Point localPoint3 = getXYCordinatefromEndPoint(
					false, startIndex, endIndex, barWidth, paramFloat5);
			float f0 = localPoint1.x;
			float f1 = localPoint2.x;
			float f2 = localPoint3.x;
			// Clips to the plot rectangle so extended ends and labels outside it are not painted.
			canvas.clipRect(
					chart.plotArea.left,
					chart.plotArea.top,
					chart.plotArea.left + chart.plotArea.width,
					chart.plotArea.height
							+ chart.plotArea.top);
			Paint paintLine = this.render.getPenForToolDrawing(context,
					gridLine);
			Paint labelPaint = null;
			// Only the second segment, from the join to the high end, takes the dashed pen.
			if (this.mDashpath)
				labelPaint = this.render.getPenForLabeldashline(context,
						gridLine);
			canvas.drawLine(localPoint1.x, localPoint1.y, localPoint2.x,
					localPoint2.y, paintLine);
			if (labelPaint != null)
				canvas.drawLine(localPoint2.x, localPoint2.y, localPoint3.x,
						localPoint3.y, labelPaint);
			else
				canvas.drawLine(localPoint2.x, localPoint2.y, localPoint3.x,
						localPoint3.y, paintLine);
			// Circles mark the inherited anchors only when gridLine is set, and use the same pen
			// as the line.
			if (gridLine) {
				if (this.startPoint.toolEndStyle == ToolEndStyle.CIRCLE) {
					Point localPoint4 = getActualEndPoint(this.startPoint,
							startIndex, barWidth);
					canvas.drawCircle(localPoint4.x, localPoint4.y, 4.0F, paintLine);
				}
				if (this.endPoint.toolEndStyle == ToolEndStyle.CIRCLE) {
					Point localPoint4 = getActualEndPoint(this.endPoint,
							startIndex, barWidth);
					canvas.drawCircle(localPoint4.x, localPoint4.y, 4.0F, paintLine);
				}
			}
			// Labels are drawn only for the solid variant.
			if (!this.mDashpath) {
				Paint localPaint6 = this.render.getPenForLabel(context);
				float plotTop = chart.plotArea.top;
				float plotBottom = chart.plotArea.top + chart.plotArea.height;
				// Both ends strictly between the plot's top and bottom put the label near the low
				// end. Otherwise the label goes where the start–end anchor line crosses the top or
				// bottom edge.
				if ((localPoint1.y < plotBottom)
						&& (localPoint3.y < plotBottom)) {
					if ((localPoint1.y > plotTop)
							&& (localPoint3.y > plotTop)) {
						// both ends inside the plot area: label beside the left end
						float labelX = localPoint1.x - 30;
						float labelY = localPoint1.y + 30;
						// Flips the label to the right if it would start left of the canvas.
						if (labelX < 0.0F) {
							labelX = localPoint1.x + 30;
						}
						// Moves the label above the end if it would fall below the plot.
						if (labelY > plotBottom) {
							labelY = localPoint1.y - 30;
						}
						canvas.drawText(this.displayname, labelX, labelY,
								localPaint6);
						return;
					}
					// line leaves through the top edge of the plot area
					Point localPoint4 = getActualEndPoint(
							this.startPoint, startIndex, barWidth);
					Point localPoint5 = getActualEndPoint(
							this.endPoint, startIndex, barWidth);
					Point localPoint6 = new Point();
					localPoint6.x = 0;
					localPoint6.y = ((int) chart.plotArea.top);
					Point localPoint7 = new Point();
					localPoint7.x = ((int) (chart.plotArea.left + chart.plotArea.width));
					localPoint7.y = ((int) chart.plotArea.top);
					// Crosses the inherited start–end anchor line with the top edge, not the drawn
					// outer ends.
					Point localPoint8 = getIntersectionPoint(
							localPoint4, localPoint5, localPoint6, localPoint7);
					// A negative crossing x is clamped to 0 so the text starts on screen.
					int i = localPoint8.x >= 0 ? localPoint8.x : 0;
					int j = localPoint8.y;
					// Drops the text 25 px so it sits inside the plot below the top edge.
					canvas.drawText(this.displayname, i, 25.0F + j,
							localPaint6);
					return;
				}
				// line leaves through the bottom edge of the plot area
				Point localPoint4 = getActualEndPoint(
						this.startPoint, startIndex, barWidth);
				Point localPoint5 = getActualEndPoint(
						this.endPoint, startIndex, barWidth);
				Point localPoint6 = new Point();
				localPoint6.x = 0;
				localPoint6.y = ((int) (chart.plotArea.top
						+ chart.plotArea.height));
				Point localPoint7 = new Point();
				localPoint7.x = ((int) (chart.plotArea.left + chart.plotArea.width));
				localPoint7.y = ((int) (chart.plotArea.top
						+ chart.plotArea.height));
				Point localPoint8 = getIntersectionPoint(
						localPoint4, localPoint5, localPoint6, localPoint7);
				int i = localPoint8.x >= 0 ? localPoint8.x : 0;
				int j = localPoint8.y;
				// At the bottom edge the text baseline sits on the crossing point itself, with no
				// offset.
				canvas.drawText(this.displayname, i, j, localPaint6);
			}
		} catch (Exception localException) {
			localException.getMessage();
		}
	}

	public Point getActualEndPoint(ToolEndPoint paramToolEndPoint,
			int firstVisibleIndex, float paramFloat1) {
		// Same bar-centre x and valueToPixel y that the other coordinate helpers use.
		int x = (int) ((paramToolEndPoint.xAXISindex - firstVisibleIndex + 1)
				* paramFloat1 - paramFloat1 / 2.0F);
		int y = (int) chart
				.valueToPixel(paramToolEndPoint.actualYVal);
		Point point = new Point();

		point.x = x;
		point.y = y;
		return point;

	}

	@Override
	public boolean isClickedOnMe(int firstVisibleIndex, int paramInt2,
	                             float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4,
	                             float paramFloat5, float paramFloat6, float paramFloat7) {
		// Hidden tools never take touches.
		if (!this.isVisible)
			return false;
		// paramFloat6 serves as the right-edge x, so an extended line is tested out to that edge.
		Point localPoint = getXYCordinatefromEndPoint(true, firstVisibleIndex,
				paramInt2, paramFloat1, paramFloat6);
		Point startpoint = localPoint;
		localPoint = getXYCordinatefromEndPoint(false, firstVisibleIndex,
				paramInt2, paramFloat1, paramFloat6);
		Point endPoint = localPoint;

		try {
			localPoint = new Point((int) paramFloat2, (int) paramFloat3);
			// Tests only the straight chord between the low and high ends, not the bend at the
			// join, and passes the bar width as the last argument.
			return ChartUtils.isPointNearLine(startpoint, endPoint, localPoint,
					paramFloat1);
		} catch (Exception localException) {
			localException.getMessage();
		}
		return false;
	}

	// Free hand or end point move of line
	@Override
	public void move(ToolEndPoint endPoint, int i, float history,
			int newX, float newY, int toolperoid) {

		try {
			// Stored before any point moves, even if a later step throws.
			tempToolPeriod = toolperoid;
			if (endPoint != null) {
				endPoint.xAXISindex = i;
				// For non-free-hand, non-horizontal tools, indices near the end of the series are
				// clamped. For example, 100 items and period 2 give a threshold of 101, and any
				// index at or above it becomes 100.
				if ((this.toolType != ToolType.FREE_HAND)
						&& (this.toolType != ToolType.HORIZONTAL_LINE)
						&& (i >= -1
								+ (chart.series.items.size()+ (chart.series.period)))) {
					endPoint.xAXISindex = (chart.series.items
									.size() - 1 + chart.series.period - 1);
				}
				// Here history is passed to getValueAt as the y input for the dragged anchor.
				endPoint.actualYVal = this.chart.getValueAt(
						i, history, endPoint.endPointType);
			} else {
				// The value delta between the old and new touch y is added to all three points,
				// so the tool keeps its shape.
				float f4 = chart.pixelToValue(history)
						- chart.pixelToValue(newY);
				// All three anchors shift by the same index delta (i - newX), and each one is
				// clamped the same way.
				this.startPoint.xAXISindex += (i - newX);

				if ((this.toolType != ToolType.FREE_HAND)
						&& (this.toolType != ToolType.HORIZONTAL_LINE)
						&& (this.startPoint.xAXISindex >= -1
								+ (chart.series.items.size()
										+ (chart.series.period)))) {
					this.startPoint.xAXISindex = (chart.series.items.size()
							- 1 + chart.series.period - 1);
				}
				ToolEndPoint localToolEndPoint4 = this.startPoint;
				localToolEndPoint4.actualYVal = (f4 + localToolEndPoint4.actualYVal);
				// Anchors tied to an OHLC field are re-snapped to that field after the shift.
				if (this.startPoint.endPointType != EndPointType_OHLC.NONE) {
					this.startPoint.actualYVal = this.chart
							.getValueAt(this.startPoint.xAXISindex,
									this.startPoint.actualYVal,
									this.startPoint.endPointType);
				}
				this.endPoint.xAXISindex += (i - newX);
				float f3;
				if ((this.toolType != ToolType.FREE_HAND)
						&& (this.toolType != ToolType.HORIZONTAL_LINE)
						&& (this.endPoint.xAXISindex >= -1
								+ (chart.series.items.size()
										+ (chart.series.period)))) {
					this.endPoint.xAXISindex = (chart.series.items.size()
							- 1 + chart.series.period - 1);
				}
				localToolEndPoint4 = this.endPoint;
				f3 = localToolEndPoint4.actualYVal + f4;
				localToolEndPoint4.actualYVal = f3;
				if (this.endPoint.endPointType != EndPointType_OHLC.NONE) {
					this.endPoint.actualYVal = this.chart
							.getValueAt(this.endPoint.xAXISindex, f3,
									this.endPoint.endPointType);
				}
				this.mFirstPoint.xAXISindex += (i - newX);
				if ((this.toolType != ToolType.FREE_HAND)
						&& (this.toolType != ToolType.HORIZONTAL_LINE)
						&& (this.mFirstPoint.xAXISindex >= -1
								+ (chart.series.items.size()
										+ (chart.series.period)))) {
					this.mFirstPoint.xAXISindex = (chart.series.items.size()
							- 1 + chart.series.period - 1);
				}
				this.mFirstPoint.actualYVal += f4;
				if (this.mFirstPoint.endPointType != EndPointType_OHLC.NONE) {
					this.mFirstPoint.actualYVal = this.chart
							.getValueAt(this.mFirstPoint.xAXISindex,
									this.mFirstPoint.actualYVal,
									this.mFirstPoint.endPointType);
				}
			}
		} catch (Exception localException) {
			localException.getMessage();
		}
	}

	@Override
	public void setToolColor(int paramInt) {
		this.render.toolColor = paramInt;
	}

	@Override
	public void setEndPointType(EndPointType_OHLC paramEndPointType) {
		// Only price charts accept an OHLC end type; other charts leave all anchors unchanged.
		if (this.chart.plotArea.chartModel != StudyType.PRICE) {
			return;
		}

		this.startPoint.endPointType = paramEndPointType;
		this.endPoint.endPointType = paramEndPointType;
		this.mFirstPoint.endPointType = paramEndPointType;
		// With a real type, every anchor's value is replaced by the bar's field, passing 0 as the
		// y input.
		if (paramEndPointType != EndPointType_OHLC.NONE) {
			this.startPoint.actualYVal = this.chart.getValueAt(
					this.startPoint.xAXISindex, 0.0F, paramEndPointType);
			this.endPoint.actualYVal = this.chart.getValueAt(
					this.endPoint.xAXISindex, 0.0F, paramEndPointType);
			this.mFirstPoint.actualYVal = this.chart.getValueAt(
					this.mFirstPoint.xAXISindex, 0.0F, paramEndPointType);
		}
	}

	/**
	 * Empty: this tool stores only actualYVal and converts to pixels when needed through
	 * valueToPixel.
	 */
	@Override
	public void setActualYValueUsingPixelY() {
	}

	/**
	 * Empty for the same reason; pixel y is always recomputed from actualYVal.
	 */
	@Override
	public void setPixelYUsingEndpointActualY() {
	}
}
