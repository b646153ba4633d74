/*
 * The constructor takes a Context but keeps nothing; the class holds no state.
 */
package britenex.buddha.db;

import android.content.Context;

public class ChatMessageDao {

    public ChatMessageDao(Context context) {
    }
}
