// Stand-in for the Zendesk Support SDK's zendesk.support.guide.ViewArticleActivity, not the real
// SDK: only the builder of the article screen's configuration, which the help centre shows.
package zendesk.support.guide;

import zendesk.configurations.Configuration;

public class ViewArticleActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            return new ArticleConfiguration(contactUsButtonVisible);
        }
    }

    static final class ArticleConfiguration implements Configuration {
        final boolean contactUsButtonVisible;

        ArticleConfiguration(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }

        @Override
        public String toString() {
            return "Articles: contact us button " + (contactUsButtonVisible ? "shown" : "hidden");
        }
    }
}
