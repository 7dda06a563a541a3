package tech.mirirel.pianyu

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log

/**
 * Opens the database written by the Flutter side, found in the app's private "flutter" directory
 * as PianYu.db; each instance serves a single query, because queryPastRecord closes the
 * connection.
 */
class DBUtils(context: Context) {

    private val TAG = "DBUtils"

    private val context = context

    private lateinit var db: SQLiteDatabase

    /**
     * Returns a placeholder record with id -1 and the fallback strings when there are 8 or fewer
     * rows of type 0 or the database could not be opened, so a single past entry is never shown.
     */
    fun queryPastRecord(): RecordBean {
        // Default result; its fields are overwritten only when the random query returns a row.
        val recordBean = RecordBean(-1, context.getString(R.string.thoughts_none), context.getString(R.string.previous_thoughts))
        if (!::db.isInitialized) return recordBean
        // 条目多于 8 条时才随机取出一条
        val countCursor: Cursor = db.rawQuery("select id,content,createTime from RecordTable where type = 0;", null)

        if (countCursor.count > 8) {
            val cursor: Cursor = db.rawQuery("select id,content,createTime from RecordTable where type = 0 ORDER BY RANDOM() LIMIT 1;", null)
            while (cursor.moveToNext()) {
                val recordId = cursor.getInt(0)  //获取第一列的值,第一列的索引从0开始
                val content = cursor.getString(1)//获取第二列的值
                val createTime = cursor.getString(2)//获取第三列的值

                recordBean.id = recordId
                recordBean.content = content
                // Keeps the date part of an ISO-style timestamp and swaps dashes for dots, e.g.
                // "2023-05-01T10:00:00" becomes "2023.05.01".
                recordBean.createTime = createTime.split("T")[0].replace("-", ".")
            }
            cursor.close()
        }
        countCursor.close()
        // Closing here makes the instance single-use; a second call on the same DBUtils fails.
        db.close()
        return recordBean
    }

    init {
        try {
            // If opening fails, db stays uninitialized and queryPastRecord returns the placeholder.
            db = SQLiteDatabase.openDatabase(context.applicationContext.getDir("flutter", Context.MODE_PRIVATE).path + "/PianYu.db", null, SQLiteDatabase.OPEN_READWRITE)
            Log.d(TAG, "打开数据库成功 ")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "打开数据库失败 ")
        }
    }

}
