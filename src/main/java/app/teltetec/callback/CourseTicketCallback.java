/*
 * Callbacks for acting on a course ticket: sell or transfer it, or study by ids.
 */
package app.teltetec.callback;

import app.teltetec.entities.CourseTicketInfo;

public interface CourseTicketCallback {

    void onSellTicket(CourseTicketInfo ticket);

    void onStudyTicket(int courseTypeId,int voucherId);

    void onTransferTicket(CourseTicketInfo ticket);
}
