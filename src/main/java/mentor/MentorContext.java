package mentor;

// type of the host that MentorArticleAdapter reports to
public interface MentorContext { }
