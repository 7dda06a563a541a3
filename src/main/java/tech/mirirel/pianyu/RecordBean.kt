/*
 * Mutable holder for a record's id, content and creation time, set from the constructor arguments;
 * either string may be null.
 */
package tech.mirirel.pianyu

class RecordBean(recordId: Int, recordContent: String?, createTime: String?) {

    var id: Int = 0
    var content: String? = ""
    var createTime: String? = ""

    init {
        this.id = recordId
        this.content = recordContent
        this.createTime = createTime
    }

    override fun toString(): String {
        return "RecordBean(id=$id, content=$content, createTime=$createTime)"
    }


}
