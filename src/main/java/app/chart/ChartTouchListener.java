/*
 * Routes touch events on a chart view. Events with two or more pointers go to the scale detector.
 * Other events go to the gesture detector and, when touch is enabled and no fling is flagged, are
 * dispatched by action and then by the renderer's current tool mode. Gesture state lives behind
 * ChartGestureHandler's static accessors, plus the controller's lastDownTime and lastTapTime. That
 * state includes the stored x, focus x and span, the active pointer id, the scrolling flag, the
 * selected indicator key and the velocity tracker. ACTION_DOWN seeds the stored point that
 * ACTION_MOVE measures deltas from, and ACTION_UP uses the down time to recognise quick taps.
 */
package app.chart;

import androidx.core.view.MotionEventCompat;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.renbevel.espressomobile.chartEngine.tools.ChartOrderTool;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import java.util.Calendar;

import chart.render.AbstractChartRenderer;

/**
 * Custom touch listener for handling gestures in the ChartController.
 */
public final class ChartTouchListener implements View.OnTouchListener {
	/**
	 * Every piece of gesture state is read and written through static ChartGestureHandler
	 * accessors that take this instance, besides its own lastDownTime and lastTapTime fields.
	 */
	public final ChartGestureHandler controller;
	/**
	 * Passed to createToolIfAllowed when a drawing tool is placed on ACTION_DOWN.
	 */
	public final Context context;

	public ChartTouchListener(final ChartGestureHandler controller, final Context context) {
		this.controller = controller;
		this.context = context;
	}

	/**
	 * Returns true for most events. It returns false only when a multi-click or dragged tool
	 * rejects a point through moveTool, or when a move leaves both stored coordinates unchanged.
	 * Exceptions inside any action branch are caught, end that branch and still lead to the final
	 * true.
	 */
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		event.getPointerCount();
		// A multi-pointer event with touch enabled is treated as a pinch. Setting the fling flag
		// makes later single-pointer events skip the action switch below until an ACTION_UP clears
		// the flag.
		if (event.getPointerCount() > 1 && ChartGestureHandler.getChartView(controller).chartRender.touchEnabled) {
			if (ChartGestureHandler.getDataSource(controller) != null) {
				((ChartFullScreen) ChartGestureHandler.getDataSource(controller)).setParentScrollEnabled(false);
			}
			ChartGestureHandler.setFlinging(controller, true);
			ChartGestureHandler.getScaleDetector(controller).onTouchEvent(event);
			return true;
		}
		// Parent scrolling is restored from the renderer's parentScrollEnabled on each
		// single-pointer event, except while the cross hair is the selected tool, when the parent
		// keeps its previous state.
		if (ChartGestureHandler.getDataSource(controller) != null && ChartGestureHandler.getChartView(controller).chartRender.selectedToolType != ToolType.CROSS_HAIR) {
			((ChartFullScreen) ChartGestureHandler.getDataSource(controller)).setParentScrollEnabled(ChartGestureHandler.getChartView(controller).chartRender.parentScrollEnabled);

		}
		// While a scale gesture is still running, nothing else is done and true is returned.
		if (!ChartGestureHandler.getScaleDetector(controller).isInProgress()) {
			ChartGestureHandler.stopFling(controller);
			ChartGestureHandler.getGestureDetector(controller).onTouchEvent(event);

			if (ChartGestureHandler.getChartView(controller).chartRender.touchEnabled) {
				final int action;
				action = event.getActionMasked();
				final boolean bInProgress = ChartGestureHandler.getScaleDetector(controller).isInProgress();
				if (!ChartGestureHandler.isFlinging(controller)) {
					switch (action) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
						try {
							// The velocity tracker is obtained once on the first down and only
							// cleared on later downs; it is recycled and set to null only on
							// ACTION_CANCEL.
							if (ChartGestureHandler.getVelocityTracker(controller) == null) {
								ChartGestureHandler.setVelocityTracker(controller, VelocityTracker.obtain());

							} else {
								ChartGestureHandler.getVelocityTracker(controller).clear();
							}
							ChartGestureHandler.getVelocityTracker(controller).addMovement(event);
							// Paired with lastTapTime on ACTION_UP; a gap under 250 ms counts as a
							// quick tap for the cross hair and chart order tools.
							controller.lastDownTime = Calendar.getInstance().getTimeInMillis();

							final int pointerIndex;
							// The action index makes ACTION_POINTER_DOWN read the coordinates of
							// the pointer that just went down, not the first one.
							pointerIndex = event.getActionIndex();
							final float x = event.getX(pointerIndex);
							final float y = event.getY(pointerIndex);
							// Remember where we started (for dragging)
							ChartGestureHandler.setScrolling(controller, false);
							// Stored x and focus x both start at the touch x and the span at the
							// touch y; ACTION_MOVE measures its deltas from these values.
							ChartGestureHandler.setPendingDeltaX(controller, x);
							ChartGestureHandler.setLastFocusX(controller, x);
							ChartGestureHandler.setLastSpan(controller, y);
							// The active pointer id is taken from pointer index 0 whatever pointer
							// caused this down.
							ChartGestureHandler.setActiveToolIndex(controller, event.getPointerId(0));
							final ChartToolType tooltype;
							// The renderer's mode picks the branch below; the menu handler is told
							// the mode before any branch runs.
							tooltype = ChartGestureHandler.getChartView(controller).chartRender.getMode();
							((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler).notifyMode(tooltype);
							// Drawing tools start on touch: a new tool is created on the renderer
							// under the finger.
							switch (tooltype) {
							case HORIZONTAL_LINE:
							case TREND_LINE:
							case TREND_ANGLE:
							case VERTICAL_LINE:
							case RETRACEMENT_LINE:
							case FIBONACCI_ARC:
							case FIBONACCI_EXTENSION:
							case FREE_HAND:
							case PITCHFORK:
							case MEASURE_TOOL:
							case FIB_TIME_ZONE:
							case DISJOINT_ANGLE:
							case FLAT_TOP_BOTTOM:
							case PARALLEL_CHANNEL:
							case PRICE_LABEL:
								String currentKey = ChartGestureHandler.getChartView(controller).chartRender.currentKey;
								AbstractChartRenderer clickedRenderer = null;

								// The first series of the touched renderer is examined. If its min
								// and max are both 0, for example min 0 and max 0, no tool is
								// created and the mode falls back to PAN.
								clickedRenderer = ChartGestureHandler.getChartView(controller).chartRender.getRendererAt((int) x, (int) y);
								final float val = ChartGestureHandler.getChartView(controller).chartRender.seriesMap.get(clickedRenderer.identifier).get(0).series.min;
								if (val == ChartGestureHandler.getChartView(controller).chartRender.seriesMap.get(clickedRenderer.identifier).get(0).series.max && val == 0) {
									ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.PAN;
									((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler).setToolMode(ChartGestureHandler.getChartView(controller).chartRender.touchMode);
								} else {
									// A null result from createToolIfAllowed means no tool was
									// created, so the mode falls back to PAN. Otherwise the
									// pitchfork, Fibonacci extension and parallel channel tools
									// move the menu to their first-click state, and every other
									// tool goes to EDIT_TOOL.
									if (ChartGestureHandler.createToolIfAllowed(controller, context, clickedRenderer, tooltype, (int) x, (int) y) == null) {
										ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.PAN;

										((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler).setToolMode(ChartGestureHandler.getChartView(controller).chartRender.touchMode);
									} else {
										if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == ToolType.PITCHFORK) {
											((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
													.setToolMode(ChartToolType.PITCHFORK_CLICK_1);
										} else if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == ToolType.FIBONACCI_EXTENSION) {
											((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
													.setToolMode(ChartToolType.FIBONACCI_EXTENSION_CLICK_1);
										} else if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == ToolType.PARALLEL_CHANNEL) {
											((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
													.setToolMode(ChartToolType.PARALLEL_CHANNEL_CLICK_1);
										} 
										else {
											((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler).setToolMode(ChartToolType.EDIT_TOOL);
										}
									}
								}
								break;
							// Second and later clicks of multi-click tools place the next point
							// through moveTool. When the renderer's mode becomes PAN_TOOL the tool
							// is complete and the menu switches to EDIT_TOOL. A rejected point
							// returns false and skips the redraw after the switch.
							case PITCHFORK_CLICK_1:
							case PITCHFORK_CLICK_2:
							case FIBONACCI_EXTENSION_CLICK_1:
							case FIBONACCI_EXTENSION_CLICK_2:
							case PARALLEL_CHANNEL_CLICK_1:
							case PARALLEL_CHANNEL_CLICK_2:
								if (ChartGestureHandler.getChartView(controller).chartRender.moveTool(x, y, ChartGestureHandler.getPendingDeltaX(controller), ChartGestureHandler.getLastSpan(controller))) {
									final boolean toolFinished = ChartGestureHandler.getChartView(controller).chartRender.getMode() == ChartToolType.PAN_TOOL;
									if (toolFinished) {
										((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler).setToolMode(ChartToolType.EDIT_TOOL);

									}
									ChartGestureHandler.getChartView(controller).redraw();
								} else {
									return false;
								}
								break;
							// In pan and edit modes, hit tests run in this order: order line,
							// axis, margin, indicator, order, delete icon, up icon, down icon,
							// label. The first match wins. A touch on an order line or an axis
							// does nothing here.
							case PAN:
							case EDIT_TOOL:
							case EDIT_INDICATOR:
								if (!ChartGestureHandler.getChartView(controller).chartRender.isOnOrderLine(x, y)) {
									if (!ChartGestureHandler.getChartView(controller).chartRender.hitTestAxis((int) x, (int) y)) {
										// A touch on the margin resets it and clears
										// selectionActive instead of selecting anything.
										if (ChartGestureHandler.getChartView(controller).chartRender.hitTestMargin((int) x, (int) y)) {
											ChartGestureHandler.getChartView(controller).chartRender.resetMargin();
											ChartGestureHandler.getChartView(controller).chartRender.selectionActive = false;

										} else {
											// The selected indicator key is overwritten by each
											// lookup in turn. Whatever key survives is dragged by
											// ACTION_MOVE and cleared on ACTION_UP.
											ChartGestureHandler.setSelectedIndicatorKey(controller, ChartGestureHandler.getChartView(controller).chartRender
													.findIndicatorAt((int) x, (int) y));
											if (ChartGestureHandler.getSelectedIndicatorKey(controller) == null) {
												ChartGestureHandler.setSelectedIndicatorKey(controller, ChartGestureHandler.getChartView(controller).chartRender
														.findOrderAt((int) x, (int) y));
												if (ChartGestureHandler.getSelectedIndicatorKey(controller) == null) {
													ChartGestureHandler.setSelectedIndicatorKey(controller, ChartGestureHandler.getChartView(controller).chartRender.findDeleteIconAt((int) x,
															(int) y));
													// A delete icon hit removes the tool only when no
													// tool or tool type is selected. A selected key
													// equal to "C", in any case, cancels the selection.
													// Every selection field is then cleared and the mode
													// returns to PAN.
													if (ChartGestureHandler.getSelectedIndicatorKey(controller) != null) {
														if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == null
																&& ChartGestureHandler.getChartView(controller).chartRender.selectedTool == null) {
															ChartGestureHandler.getChartView(controller).chartRender
																	.removeTool(ChartGestureHandler.getSelectedIndicatorKey(controller));

														}
														if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey != null && ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey.equalsIgnoreCase("C")) {
															ChartGestureHandler.getChartView(controller).chartRender.cancelSelection();
														}
														ChartGestureHandler.getChartView(controller).chartRender.selectedTool = null;
														ChartGestureHandler.getChartView(controller).chartRender.pendingTool = null;
														ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey = null;
														ChartGestureHandler.getChartView(controller).chartRender.selectedToolType = null;
														ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.PAN;
														((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
																.setToolMode(ChartGestureHandler.getChartView(controller).chartRender.touchMode);
													} else {

														ChartGestureHandler.setSelectedIndicatorKey(controller, ChartGestureHandler.getChartView(controller).chartRender
																.findUpIconAt((int) x, (int) y));
														// An up icon hit follows the same pattern as the
														// delete icon, but calls moveIndicator with true
														// instead of removing a tool.
														if (ChartGestureHandler.getSelectedIndicatorKey(controller) != null) {
															if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == null
																	&& ChartGestureHandler.getChartView(controller).chartRender.selectedTool == null) {
																ChartGestureHandler.getChartView(controller).chartRender
																		.moveIndicator(ChartGestureHandler.getSelectedIndicatorKey(controller), true);

															}
															if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey != null && ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey
																	.equalsIgnoreCase("C")) {
																ChartGestureHandler.getChartView(controller).chartRender.cancelSelection();
															}
															ChartGestureHandler.getChartView(controller).chartRender.selectedTool = null;
															ChartGestureHandler.getChartView(controller).chartRender.pendingTool = null;
															ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey = null;
															ChartGestureHandler.getChartView(controller).chartRender.selectedToolType = null;
															ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.PAN;
															((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
																	.setToolMode(ChartGestureHandler.getChartView(controller).chartRender.touchMode);

														} else {
															ChartGestureHandler.setSelectedIndicatorKey(controller, ChartGestureHandler.getChartView(controller).chartRender
																	.findDownIconAt((int) x, (int) y));
															// A down icon hit is the same as the up icon with
															// false passed to moveIndicator.
															if (ChartGestureHandler.getSelectedIndicatorKey(controller) != null) {
																if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == null
																		&& ChartGestureHandler.getChartView(controller).chartRender.selectedTool == null) {
																	ChartGestureHandler.getChartView(controller).chartRender
																			.moveIndicator(ChartGestureHandler.getSelectedIndicatorKey(controller), false);

																}
																if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey != null && ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey.equalsIgnoreCase("C")) {
																	ChartGestureHandler.getChartView(controller).chartRender.cancelSelection();
																}
																ChartGestureHandler.getChartView(controller).chartRender.selectedTool = null;
																ChartGestureHandler.getChartView(controller).chartRender.pendingTool = null;
																ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey = null;
																ChartGestureHandler.getChartView(controller).chartRender.selectedToolType = null;
																ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.PAN;
																((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
																		.setToolMode(ChartGestureHandler.getChartView(controller).chartRender.touchMode);
															} else {

																// With no icon hit, a label key (possibly null)
																// becomes the selection used for dragging.
																ChartGestureHandler.setSelectedIndicatorKey(controller, ChartGestureHandler.getChartView(controller).chartRender.findLabelAt((int) x, (int) y));
																ChartGestureHandler.getSelectedIndicatorKey(controller);
															}
														}
													}

												}

											}
										}
									}
								}
								break;
							// The chart order and cross hair modes both show the cross hair at the
							// touch point on down.
							case CHART_ORDER:
							case CROSS_HAIR:
								ChartGestureHandler.getChartView(controller).chartRender.showCrossHair(ChartGestureHandler.getChartView(controller).getContext(), (int) x,
										(int) y);
								break;
							default:
								break;
							}
							// Redraws after every down branch except the early false return of the
							// multi-click case.
							ChartGestureHandler.getChartView(controller).redraw();

						} // end of try catch

						catch (final Exception e) {
						}
						break;

					case MotionEvent.ACTION_UP:
						try {
							final ChartToolType tooltype;
							tooltype = ChartGestureHandler.getChartView(controller).chartRender.getMode();
							// The fling handler gets the action index and current mode before
							// lastTapTime is stamped for the quick-tap checks below.
							ChartGestureHandler.handleFlingTouch(controller, event, action, tooltype, MotionEventCompat.getActionIndex(event));
							controller.lastTapTime = Calendar.getInstance().getTimeInMillis();
							((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler).notifyMode(tooltype);
							// Single-step drawing tools finish on release. A non-blank selected
							// tool key, for example " a " trimmed to "a", switches to EDIT_TOOL,
							// with the menu left alone for the cross hair. Otherwise the mode
							// drops to PAN when lastMode is null or differs from touchMode; if
							// they match, the mode is unchanged.
							switch (tooltype) {
							case FREE_HAND:
							case MEASURE_TOOL:
							case DISJOINT_ANGLE:
							case FLAT_TOP_BOTTOM:
							case PRICE_LABEL:
							case HORIZONTAL_LINE:
							case TREND_LINE:
							case TREND_ANGLE:
							case VERTICAL_LINE:
							case RETRACEMENT_LINE:
							case FIBONACCI_ARC:
							case POPCHART_INOUT:
								if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey != null
										&& !ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey.trim().equals("")) {
									ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.EDIT_TOOL;
									if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType != ToolType.CROSS_HAIR) {
										((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
												.setToolMode(ChartGestureHandler.getChartView(controller).chartRender.touchMode);
									}
								} else if (ChartGestureHandler.getChartView(controller).chartRender.lastMode == null
										|| ChartGestureHandler.getChartView(controller).chartRender.lastMode != ChartGestureHandler.getChartView(controller).chartRender.touchMode) {
									ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.PAN;
									((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
											.setToolMode(ChartGestureHandler.getChartView(controller).chartRender.touchMode);
								}
								break;
							case PAN:
							case EDIT_TOOL:
								// A pending scroll is completed on release unless scrolling is
								// locked.
								if (!ChartGestureHandler.getChartView(controller).chartRender.scrollLocked && ChartGestureHandler.hasPendingScroll(controller)) {
									ChartGestureHandler.finishPendingScroll(controller);
								}
								// Tap handling runs only when no move went beyond 5 px since the
								// down.
								if (!ChartGestureHandler.isScrolling(controller)) {
									try {
										final int pointerIndex = MotionEventCompat.getActionIndex(event);
										// A negative action index skips tap handling altogether.
										if (pointerIndex >= 0) {
											final float x = MotionEventCompat.getX(event, pointerIndex);
											final float y = MotionEventCompat.getY(event, pointerIndex);
											// a quick tap with the cross hair moves it
											if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == ToolType.CROSS_HAIR
													&& controller.lastTapTime - controller.lastDownTime < 250L) {
												ChartGestureHandler.getChartView(controller).chartRender.moveTool(x, y,
														ChartGestureHandler.getPendingDeltaX(controller), ChartGestureHandler.getLastSpan(controller));
											} else if (x <= ChartGestureHandler.getChartView(controller).chartRender.plotRight
													&& y < ChartGestureHandler.getChartView(controller).chartRender.plotBottom) {
												ChartGestureHandler.getChartView(controller).chartRender.handleTap(x, y, controller);
												if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == ToolType.CHART_ORDER
														&& controller.lastTapTime - controller.lastDownTime < 250L
														&& !ChartGestureHandler.getChartView(controller).chartRender.isOnOrderLine(x, y)) {
													ChartGestureHandler.getChartView(controller).chartRender.moveTool(x, y,
															ChartGestureHandler.getPendingDeltaX(controller), ChartGestureHandler.getLastSpan(controller));
												}
											}
										}
									} catch (final Exception e) {
									}
								}
								break;
							// Releasing after dragging a finished tool opens its settings. If a
							// tool key is still selected, the mode becomes EDIT_TOOL, with the
							// menu updated only for the chart order tool, and lastMode and
							// pendingTool are cleared; otherwise the mode becomes PAN.
							case PAN_TOOL:
								ChartGestureHandler.getChartView(controller).chartRender.openSettings(
										ChartGestureHandler.getChartView(controller).getContext(),
										ChartGestureHandler.getChartView(controller).chartRender.getSettingsTarget());
								if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey != null) {
									ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.EDIT_TOOL;
									if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType == ToolType.CHART_ORDER) {
										((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler)
												.setToolMode(ChartGestureHandler.getChartView(controller).chartRender.touchMode);
									}
									ChartGestureHandler.getChartView(controller).chartRender.lastMode = null;
									ChartGestureHandler.getChartView(controller).chartRender.pendingTool = null;
								} else {
									ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.PAN;
								}
								break;
							// Releasing a y-axis pan re-enables parent scrolling and then shares
							// the margin logic: EDIT_TOOL when a tool key is selected, PAN
							// otherwise.
							case PAN_YAXIS:
								if (ChartGestureHandler.getDataSource(controller) != null) {
									((ChartFullScreen) ChartGestureHandler.getDataSource(controller)).setParentScrollEnabled(true);
								}
								// falls through
							case ADJUST_MARGIN:
								if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolKey != null) {
									ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.EDIT_TOOL;
								} else {
									ChartGestureHandler.getChartView(controller).chartRender.touchMode = ChartToolType.PAN;
								}
								break;
							default:
								break;
							}
							// Per-gesture state is reset after every release. Multi-click tools
							// keep pendingTool so their next click can add a point.
							ChartGestureHandler.setSelectedIndicatorKey(controller, null);
							ChartGestureHandler.setScrolling(controller, false);
							// multi-click tools keep their pending tool between clicks
							if (ChartGestureHandler.getChartView(controller).chartRender.selectedToolType != ToolType.PITCHFORK
									&& ChartGestureHandler.getChartView(controller).chartRender.selectedToolType != ToolType.FIBONACCI_EXTENSION
									&& ChartGestureHandler.getChartView(controller).chartRender.selectedToolType != ToolType.PARALLEL_CHANNEL) {
								ChartGestureHandler.getChartView(controller).chartRender.pendingTool = null;
							}
							// The edge state and the active pointer are cleared, so the next
							// gesture starts fresh.
							ChartGestureHandler.clearAtEdge(controller);
							ChartGestureHandler.setActiveToolIndex(controller, -1);
							ChartGestureHandler.getChartView(controller).redraw();
						} // end of try catch

						catch (final Exception e) {
						}
						break;

					// Each move is measured against the point stored by the previous down or move.
					case MotionEvent.ACTION_MOVE:
						try {
							final ChartToolType tooltype;
							tooltype = ChartGestureHandler.getChartView(controller).chartRender.getMode();
							final int pointerIndex;
							pointerIndex = MotionEventCompat.getActionIndex(event);
							// A negative action index ends the event with true and no state
							// change.
							if (pointerIndex < 0) {
								return true;
							}
							final float x = MotionEventCompat.getX(event, pointerIndex);
							final float y = MotionEventCompat.getY(event, pointerIndex);
							// The fling handler sees every move with a null mode. Pan and edit
							// moves call it a second time with the real mode.
							ChartGestureHandler.handleFlingTouch(controller, event, action, null, pointerIndex);
							// A move that changes neither stored coordinate returns false, and
							// nothing is stored or redrawn.
							if (!(ChartGestureHandler.getPendingDeltaX(controller) != x || ChartGestureHandler.getLastSpan(controller) != y)) {

								return false;
							}
							// Scrolling is set when the move exceeds 5 px on either axis, e.g.
							// dx 8, dy 3 counts; it blocks tap handling on ACTION_UP.
							if (Math.abs(ChartGestureHandler.getPendingDeltaX(controller) - x) > 5 || Math.abs(ChartGestureHandler.getLastSpan(controller) - y) > 5) {
								ChartGestureHandler.setScrolling(controller, true);
							}
							((ChartFullScreen) ChartGestureHandler.getChartView(controller).chartMenuHandler).notifyMode(tooltype);
							switch (tooltype) {
							// The pitchfork and measure tools follow the finger from the stored
							// point to the new one. A rejected move returns false before the
							// stored point is advanced.
							case PITCHFORK:
							case MEASURE_TOOL:
								if (!ChartGestureHandler.getChartView(controller).chartRender.moveTool(x, y, ChartGestureHandler.getPendingDeltaX(controller), ChartGestureHandler.getLastSpan(controller))) {

									return false;

								}

								ChartGestureHandler.getChartView(controller).redraw();
								break;
							// The horizontal delta is taken from the focus x and the vertical
							// delta from the stored span. A mostly horizontal drag, for example dx
							// -20 and dy 4, turns parent scrolling off. A negative dx scrolls
							// forward, a positive one backward, and 0 does not scroll.
							case PAN:
							case EDIT_TOOL:
								final float focusX1 = x - ChartGestureHandler.getLastFocusX(controller);
								final float focusY1 = y - ChartGestureHandler.getLastSpan(controller);
								// Is this a vertical or horizontal pan?
								if (Math.abs(focusY1) < Math.abs(focusX1)) {
									if (ChartGestureHandler.getDataSource(controller) != null) {
										((ChartFullScreen) ChartGestureHandler.getDataSource(controller)).setParentScrollEnabled(false);
									}
								}
								ChartGestureHandler.handleFlingTouch(controller, event, action, tooltype, pointerIndex);
								if (focusX1 < 0) {
									ChartGestureHandler.scrollForwardByDrag(controller, x);
								} else if (focusX1 > 0) {
									ChartGestureHandler.scrollBackwardByDrag(controller, x);
								}

								// HANDLE INDICATOR DRAGGING
								if (ConstantsTwo.indicatorDragEnabled) {
									// Check to see if there is a selected view
									// or not.
									if (ChartGestureHandler.getSelectedIndicatorKey(controller) != null) {
										// Both branches make the same call, so any non-zero
										// vertical delta drags the selected indicator, and a delta
										// of 0 does not.
										if (focusY1 < 0) {
											ChartGestureHandler.getChartView(controller).chartRender.dragIndicator(focusY1, ChartGestureHandler.getSelectedIndicatorKey(controller));

										} else if (focusY1 > 0) {
											ChartGestureHandler.getChartView(controller).chartRender.dragIndicator(focusY1, ChartGestureHandler.getSelectedIndicatorKey(controller));
										}
									}
								}
								break;
							// Dragging a completed tool moves it by the step since the last stored
							// point; a rejected step returns false.
							case PAN_TOOL:
								ChartGestureHandler.getPendingDeltaX(controller);
								ChartGestureHandler.getLastSpan(controller);
								if (!ChartGestureHandler.getChartView(controller).chartRender.moveTool(x, y, ChartGestureHandler.getPendingDeltaX(controller), ChartGestureHandler.getLastSpan(controller))) {

									return false;

								}

								ChartGestureHandler.getChartView(controller).redraw();
								break;
							// The y-axis pan shifts the axis by the vertical step. The chart order
							// tool, when present in tools, then recomputes its actual y from its
							// pixel y.
							case PAN_YAXIS:
								if (ChartGestureHandler.getDataSource(controller) != null) {
										((ChartFullScreen) ChartGestureHandler.getDataSource(controller)).setParentScrollEnabled(false);
								}
								ChartGestureHandler.getChartView(controller).chartRender.panYAxis(y - ChartGestureHandler.getLastSpan(controller), ChartGestureHandler.getSelectedIndicatorKey(controller));
								// update Y values of order line based upon
								// selectedIndicatorKey
								final String key = ToolType.CHART_ORDER.toString();
								if (ChartGestureHandler.getChartView(controller).chartRender.tools != null
										&& ChartGestureHandler.getChartView(controller).chartRender.tools.containsKey(key)) {
									final ChartOrderTool _chartOrderTool = (ChartOrderTool) ChartGestureHandler.getChartView(controller).chartRender.tools
											.get(key);
									_chartOrderTool.setActualYValueUsingPixelY();
								}
								ChartGestureHandler.getChartView(controller).redraw();
								break;
							case ADJUST_MARGIN:
								// A margin adjust uses the vertical step too, but the order tool
								// goes the other way, recomputing its pixel y from its actual y.
								ChartGestureHandler.getChartView(controller).chartRender.adjustMargin(y - ChartGestureHandler.getLastSpan(controller), ChartGestureHandler.getSelectedIndicatorKey(controller));
								// update Y values of order line based upon
								// selectedIndicatorKey
								final String key1 = ToolType.CHART_ORDER.toString();
								if (ChartGestureHandler.getChartView(controller).chartRender.tools != null
										&& ChartGestureHandler.getChartView(controller).chartRender.tools.containsKey(key1)) {
									final ChartOrderTool _chartOrderTool = (ChartOrderTool) ChartGestureHandler.getChartView(controller).chartRender.tools
											.get(key1);
									_chartOrderTool.setPixelYUsingEndpointActualY();
								}
								ChartGestureHandler.getChartView(controller).redraw();
								break;
							default:
								break;
							}
							// The stored x and span advance on every accepted move, while the
							// focus x moves only when x is more than the handle size away. For
							// example, with size 10 and focus 100, x 106 keeps 100 and x 112
							// stores 112.
							ChartGestureHandler.setPendingDeltaX(controller, x);
							final float handleSize = ChartGestureHandler.getChartView(controller).chartRender.getHandleSize();
							if (Math.abs(x - ChartGestureHandler.getLastFocusX(controller)) > handleSize) {
								ChartGestureHandler.setLastFocusX(controller, x);
							}
							ChartGestureHandler.setLastSpan(controller, y);
						}// end of try catch

						catch (final Exception e) {
						}
						break;

					case MotionEvent.ACTION_CANCEL:

						try {
							// Cancel frees the velocity tracker, so the next down obtains a new
							// one.
							if (ChartGestureHandler.getVelocityTracker(controller) != null) {
								ChartGestureHandler.getVelocityTracker(controller).recycle();
								ChartGestureHandler.setVelocityTracker(controller, null);
							}

							ChartGestureHandler.clearAtEdge(controller);
							ChartGestureHandler.setActiveToolIndex(controller, -1);
						}// end of try catch

						catch (final Exception e) {
						}
						break;

					// When the active pointer lifts, the other of indices 0 and 1 becomes active.
					// For example, index 0 lifting hands over to index 1. Its coordinates replace
					// the stored point, so the next move does not see a jump.
					case MotionEvent.ACTION_POINTER_UP:
						try {
							ChartGestureHandler.clearAtEdge(controller);
							final int pointerIndex;
							pointerIndex = MotionEventCompat.getActionIndex(event);
							final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
							if (pointerId == ChartGestureHandler.getActiveToolIndex(controller)) {
								// This was our active pointer going up. Choose
								// a new
								// active pointer and adjust accordingly.
								final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
								ChartGestureHandler.setLastFocusX(controller, MotionEventCompat.getX(event, newPointerIndex));

								ChartGestureHandler.setPendingDeltaX(controller, MotionEventCompat.getX(event, newPointerIndex));
								ChartGestureHandler
										.setLastSpan(controller, MotionEventCompat.getY(event, newPointerIndex));
								ChartGestureHandler.setActiveToolIndex(controller,
										MotionEventCompat.getPointerId(event, newPointerIndex));
							}
						}// end of try catch

						catch (final Exception e) {
						}
						break;

					default:
						/* nothing */
						break;
					}
				} else if (action == MotionEvent.ACTION_UP) {
					ChartGestureHandler.setFlinging(controller, false);
				}
			}
		}
		return true;
	}
}
