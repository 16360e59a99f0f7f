/*
 * Hands out one shared FinishActivityEvent instance whose route string lives in a static field, so
 * every holder of the instance sees whichever string was set last.
 */
package com.pelrelor.questionbank.lib.bus;

public class FinishActivityEvent {
	public static final String FINISH_QUESTION_CARD_ACTIVITY = "/qb/question_card";
	public static final String FINISH_DO_QUESTION_ACTIVITY = "/qb/do_question";

	private static FinishActivityEvent mFinishActivityEvent;
	private static String finishActivityEvent;

	public static FinishActivityEvent getInstance(String finishActivityEvent) {
		if (null == mFinishActivityEvent) {
			mFinishActivityEvent = new FinishActivityEvent(finishActivityEvent);
		}
		// Overwrites the shared string on every call: getInstance(A) followed by getInstance(B)
		// returns the same object both times, and its getter then yields B.
		FinishActivityEvent.finishActivityEvent = finishActivityEvent;
		return mFinishActivityEvent;
	}

	private FinishActivityEvent(String finishActivityEvent) {
		FinishActivityEvent.finishActivityEvent = finishActivityEvent;
	}

	public String getFinishActivityEvent() {
		return finishActivityEvent;
	}

	public void setFinishActivityEvent(String finishActivityEvent) {
		FinishActivityEvent.finishActivityEvent = finishActivityEvent;
	}
}
