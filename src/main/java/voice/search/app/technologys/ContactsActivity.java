/*
 * Declares an empty activity that inherits all behaviour from Activity.
 */
package voice.search.app.technologys;

import android.app.Activity;

public class ContactsActivity extends Activity {
}
