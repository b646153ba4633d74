package britenex.buddha.db;

import android.content.Context;

public class ChatMessageDao {

    private Context context;

    public ChatMessageDao(Context context) {
        this.context = context;
    }
}
