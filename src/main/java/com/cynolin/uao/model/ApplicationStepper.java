/*
 * Carries the display state of one step in an application progress list: the stage, its status ID,
 * position flags, a counter for numbering and the observation details. getObjectionMessages turns
 * the observations into distinct ObjectionMessage entries, with isMessageExist guarding against
 * repeats. showMessageView decides whether those messages appear.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.cynolin.uao.util.Utils;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApplicationStepper {

	private boolean completed;
	private int counter;
	private boolean editable;
	private boolean firstMember;
	/**
	 * Defaults to 0, the same value the no-argument constructor passes.
	 */
	private int id = 0;
	private boolean lastMember;
	private String message;
	private boolean nextItem;
	/**
	 * Starts empty so showMessageView and getObjectionMessages work before any details are set.
	 * setObservationDetails replaces this list reference instead of copying the list.
	 */
	private List<ApplicationObservationDetail> observationDetails = new ArrayList();
	private ApplicationStage stage;
	private int statusID;
	private boolean showObservation;

	public ApplicationStepper() {
		this(0);
	}

	public ApplicationStepper(int id) {
		this.id = id;
	}

	/**
	 * Walks the list and returns true as soon as a message equal to messageText, ignoring case, is
	 * found. An empty list, or no match, returns false.
	 */
	private boolean isMessageExist(List<ObjectionMessage> objectionMessages, String messageText) {
		boolean exists = false;
		Iterator iterator = objectionMessages.iterator();

		ObjectionMessage objectionMessage;
		do {
			if (!iterator.hasNext()) {
				return exists;
			}

			objectionMessage = (ObjectionMessage) iterator.next();
		} while (!objectionMessage.getMessage().equalsIgnoreCase(messageText));

		exists = true;
		return exists;
	}

	public int getCounter() {
		return counter;
	}

	public int getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Each detail becomes "name - customerMessage" from its verification reason, marked complete
	 * when the detail is resolved. Text already added is skipped, comparing without case, so the
	 * first detail's completion flag wins. For example, if a reason appears first unresolved and
	 * then resolved, one incomplete message remains.
	 */
	public List<ObjectionMessage> getObjectionMessages() {
		List<ObjectionMessage> messageList = new ArrayList<>();
		for (ApplicationObservationDetail detail : observationDetails) {
			ObjectionMessage message = new ObjectionMessage();
			message.setMessage(detail.getVerificationReason().getName() + " - " + ((detail.getVerificationReason()).getCustomerMessage()));
			message.setComplete(detail.isResolved());
			if (!isMessageExist(messageList, message.getMessage())) {
				messageList.add(message);
			}
		}
		return Utils.removeDuplicates(messageList);
	}

	public List<ApplicationObservationDetail> getObservationDetails() {
		return observationDetails;
	}

	public ApplicationStage getStage() {
		return stage;
	}

	public ApplicationStageStatus getStatus() {
		return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForId(ApplicationStageStatus.class, statusID);
	}

	public int getStatusID() {
		return statusID;
	}

	/**
	 * Numbering label for the step; counter 3 gives "3.".
	 */
	public String idStr() {
		return String.valueOf(counter) + ".";
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean isEditable() {
		return editable;
	}

	public boolean isFirstMember() {
		return firstMember;
	}

	public boolean isLastMember() {
		return lastMember;
	}

	public boolean isNextItem() {
		return nextItem;
	}

	public boolean isShowObservation() {
		return showObservation;
	}

	public void setCompleted(boolean value) {
		completed = value;
	}

	public void setCounter(int value) {
		counter = value;
	}

	public void setEditable(boolean value) {
		editable = value;
	}

	public void setFirstMember(boolean value) {
		firstMember = value;
	}

	public void setId(int value) {
		id = value;
	}

	public void setLastMember(boolean value) {
		lastMember = value;
	}

	public void setMessage(String value) {
		message = value;
	}

	public void setNextItem(boolean value) {
		nextItem = value;
	}

	public void setObservationDetails(List<ApplicationObservationDetail> value) {
		observationDetails = value;
	}

	public void setShowObservation(boolean value) {
		showObservation = value;
	}

	public void setStage(ApplicationStage value) {
		stage = value;
	}

	public void setStatusID(int value) {
		statusID = value;
	}

	/**
	 * True only when observations are enabled and at least one detail exists.
	 */
	public boolean showMessageView() {
		return showObservation && observationDetails.size() > 0;
	}

	@Override
	public String toString() {
		return message;
	}
}
