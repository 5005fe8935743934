/*
 * Callbacks from course screens: one buys a course, two receive a label, a count label and an icon
 * each.
 */
package app.teltetec.callback;

import android.widget.ImageView;
import android.widget.TextView;

public interface CourseCallback {

    void onBuyCourse();

    void onAttenTeacher(TextView textView, TextView count, ImageView imageView);

    void onAttenCourse(TextView textView, TextView count, ImageView imageView);
}
