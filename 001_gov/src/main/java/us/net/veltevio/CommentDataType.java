/*
 * A comment entry made of a type and free text, bound to XML field by field.
 */
package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommentDataType", propOrder = {
    "commentType",
    "comments"
})
public class CommentDataType {

    // A null CommentType is written as an element marked xsi:nil, whereas a null Comments element
    // is left out entirely.
    @XmlElement(name = "CommentType", nillable = true)
    protected String commentType;
    @XmlElement(name = "Comments")
    protected String comments;

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String value) {
        this.commentType = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

}
