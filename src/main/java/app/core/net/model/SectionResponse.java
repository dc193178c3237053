package app.core.net.model;

import app.net.model.MessagesSection;

/**
 * The reply to "get_section": one section, with the messages it carries.
 */
public class SectionResponse extends MessagesSection {
}
