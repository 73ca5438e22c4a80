package unnamed;

public class MentionRange {
    /**
     * start and end come from a regex match; end is exclusive.
     */
    public int start;
    public int end;
    private MentionRange(){

    }

    //the parameter is unused; callers pass null
    public MentionRange( AtTextWatcher originalWatcher )
    {

    }
}
