/*
 * Holds a source name and the decoded text, plus the ProfileCallback that created and fills it.
 */
package unnamed;

public class ProfileResult {

    /**
     * 来源名称
     */
    public String source;
    /**
     * 返回内容字符串
     */
    public String content;

    final ProfileCallback owner;

    public ProfileResult(ProfileCallback owner) {
        this.owner = owner;
    }

}
