package unnamed;

/** The feed list's owner, handed to the adapter (TopicListAdapter.setReplyCallback). */
public interface LoadMoreCallback {
}
