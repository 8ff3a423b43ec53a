/*
 * Holds one tool as read from JSON: Gson fills the private fields by name, so there are no
 * setters, and any key missing from the JSON leaves its field null, as for a tool given only an id
 * and a name.
 */
package models;

import java.io.Serializable;
import java.util.List;

/** One tool of the tool data; the flags are "1" when their section is enabled. */
public class AiKit implements Serializable {
    private String id;
    private String name;
    private String category;
    private String description;
    private String link;
    /**
     * Flags and the price are kept as text, for example a price of "$9/month", not as numbers.
     */
    private String subscriptionEnabled;
    private String subscriptionPrice;
    private String pricingEnabled;
    /**
     * Each element type implements Serializable, so the tool can be serialized together with its
     * lists as long as the list object itself is serializable.
     */
    private List<PromptModel> pricingPrompts;
    private String featureEnabled;
    private List<FeatureModel> featureModels;
    private String relatedEnabled;
    private List<TipModel> relatedTips;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getSubscriptionEnabled() {
        return subscriptionEnabled;
    }

    public String getSubscriptionPrice() {
        return subscriptionPrice;
    }

    public String getPricingEnabled() {
        return pricingEnabled;
    }

    public List<PromptModel> getPricingPrompts() {
        return pricingPrompts;
    }

    public String getFeatureEnabled() {
        return featureEnabled;
    }

    public List<FeatureModel> getFeatureModels() {
        return featureModels;
    }

    public String getRelatedEnabled() {
        return relatedEnabled;
    }

    public List<TipModel> getRelatedTips() {
        return relatedTips;
    }
}
