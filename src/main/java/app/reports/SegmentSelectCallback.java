/*
 * On confirmation, makes segment the fragment's reportType, updates the popup highlight and the
 * textSecond label, then reloads. loadReport reads reportType, so it is set first. Cancelling does
 * nothing.
 */
package app.reports;

import app.core.ConfirmationDialogs;

public final class SegmentSelectCallback implements ConfirmationDialogs.ConfirmationCallback {

	public final TradeReportFragment fragment;
	public final int segment;

	public SegmentSelectCallback(TradeReportFragment fragment, int segment) {
		this.fragment = fragment;
		this.segment = segment;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onConfirm() {
		fragment.reportType = segment;
		fragment.segmentAdapter.setSelectedPosition(fragment.reportType);
		fragment.binding.textSecond.setText(fragment.segmentNames.get(fragment.reportType));
		fragment.loadReport();
	}
}
