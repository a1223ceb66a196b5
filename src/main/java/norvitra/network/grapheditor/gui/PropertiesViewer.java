/*
 * Shows an HTML description of the current graph selection in a scrolling pane. The viewer
 * registers itself as a selection listener on the graph view. Each selection change copies the
 * selection into a list, picks a PropertiesConfiguration by the size and type of that selection,
 * and sets the HTML it produces on the component. The per-object configuration builds an HTML
 * template holding empty anchors of the form <a id="field?NAME"></a>, and generateViewHTML swaps
 * each anchor for that field's value. Empty, multiple and non-AMObject selections get fixed texts
 * instead.
 */
package norvitra.network.grapheditor.gui;

import arom.kr.model.AMInstance;
import arom.kr.model.AMObject;
import arom.kr.model.UnknownValueException;

import helix.util.ui.HHtmlComponent;

import norvitra.core.type.annotation.Annotation;
import norvitra.core.type.annotation.AnnotationCard;
import norvitra.core.type.sequence.Sequence;
import norvitra.core.ui.view.ViewAdapter;
import norvitra.core.views.fwk.model.GVSelectionEvent;
import norvitra.core.views.fwk.model.GVSelectionListener;
import norvitra.core.views.fwk.model.SynchroGVComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

/**
 * view to display cell properties in generated network graphs.
 *
 *
 */
public class PropertiesViewer extends ViewAdapter implements GVSelectionListener {

    /**
     * Receives the generated HTML; view_ wraps it for display.
     */
    private HHtmlComponent htmlView_;
    private JComponent view_;

    /**
     * Configuration picked for the latest selection; it stays null until setSelection first runs.
     */
    private PropertiesConfiguration currentConfiguration_ = null;

        /**
         * These labels are inserted as HTML fragments or whole HTML documents, so they carry
         * markup rather than plain text.
         */
        public static final String UNKNOWN_FIELD_LABEL = "<i>Unknown field</i>";
    public static final String UNKNOWN_VALUE_LABEL = "<i>unknown</i>";
    /**
     * Appended right after the object count, e.g. "3 objects selected".
     */
    public static final String MULTI_SELECTION_LABEL = " objects selected";
    public static final String EMPTY_SELECTION_LABEL = "<html><p align=\"center\"><font color=\"gray\">no object selected";
    public static final String UNKNOWN_SELECTION_LABEL = "<html><p align=\"center\"><font color=\"gray\">No properties for selected element";
       
    /**
     * Create a new PropertiesViewer with no cell selection and default empty settings.
     */
    public PropertiesViewer(SynchroGVComponent graphView) {
        
                // From here on, selectionChanged receives the selection events of graphView.
                graphView.addSelectionListener(this);
       
        this.htmlView_ = new HHtmlComponent();       
                this.view_ = new JScrollPane(htmlView_);
    }
    

    /**
     * set the objects for which properties have to be displayed
     * @param list of objects to display properties for
     */
    public void setSelection(java.util.Collection<AMInstance> list) {
        
        // list must be non-null here, because it is turned into an array and handed to the chosen
        // configuration.
        currentConfiguration_ = getConfigurationForSelection(list);        
        htmlView_.setText(currentConfiguration_.generateViewHTML(list.toArray()));              
    }
    
    /**
     * Null or empty gives the empty label, and two or more gives the multi-selection list whatever
     * their types. A single element gets the per-object template if it is an AMObject and the
     * unknown-selection label otherwise.
     */
    protected PropertiesConfiguration getConfigurationForSelection(java.util.Collection<AMInstance> list) {
        
        if(list == null || list.isEmpty())
            return new BasicEmptySelectionConfiguration();      // default to display nothing
        if(list.size() > 1)
            return new BasicMultiSelectionConfiguration();      // default to dispay number and list of selected objects

        // Exactly one element remains at this point, so the first is the only one.
        AMInstance o = list.iterator().next();

        if(!(o instanceof AMObject))
                return new BasicUnknownSelectionConfiguration();
        else
                return new GenericAMPropertiesConfiguration((AMObject)o);
        
    }
    
    
    /**
     * Returns the scroll pane rather than htmlView_, so callers embed the scrolling wrapper.
     */
    public JComponent getView() {
        return this.view_;
    }
 
    /**
     * Copies the event's selection into a new list, so later changes to the event's collection do
     * not reach setSelection.
     */
    public void selectionChanged(GVSelectionEvent event) {
        List target = new ArrayList();
        target.addAll(event.getSelection());
        setSelection(target);
    }

    /**
     * abstract cla sc describing a generic representation of attributes and fields
     * to be displayed in the properties view depending on the class of the object selected.
     *
     */
    public abstract class PropertiesConfiguration {
        
        /**
         * Template with field anchors, filled by generateViewHTML; header_ and headerIcon_ are
         * only read through their getters.
         */
        String htmlModel_;
        String header_;
        Icon headerIcon_;
        
        int maxValueLength_ = 50;
        
        public PropertiesConfiguration(String header, Icon headerIcon,String htmlModel) {
            this.header_ = header;
            this.headerIcon_ = headerIcon;
            this.htmlModel_ = htmlModel; 
        }
        
        public String getHeader() {
            return header_;
        }
        public Icon getHeaderIcon() {
            return headerIcon_;
        }
        /**
         * Returns the HTML for one field of row, or null to have UNKNOWN_FIELD_LABEL inserted in
         * its place.
         */
        public abstract String getFieldValue(Object row, String fieldName);
             
        /**
         * generate the html code representing the selected object(s). By default only one object can be selected
         *
         * this function will be called after cell selection by each listening view
         *
         * @return HTML string representing the selected objects in this view.
         */
        public  String generateViewHTML(Object[] o) {
            
            StringBuffer result = new StringBuffer();            
                                                
            // Finds every field anchor in the template, in order; the group captures the field
            // name.
            Matcher matcher = Pattern.compile("<a id=\"field\\?([^\"]+)\"></a>").matcher(htmlModel_);
            
            
            while(matcher.find()) {
                
                // Dropping the first 13 characters removes the <a id="field? prefix. Cutting at
                // the next quote then leaves the name, e.g. <a id="field?name"></a> gives "name".
                String matchResult = htmlModel_.substring(matcher.start(), matcher.end()).substring(13);                          
                String fieldMatch = matchResult.substring(0,matchResult.indexOf("\""));  
                
                // Only the first object is read, and only when the template has at least one
                // anchor.
                String fieldValue = getFieldValue(o[0],fieldMatch);
                
                // Values are quoted so that any $ or \ in them is copied literally instead of
                // being read as a group reference.
                if(fieldValue == null)
                    matcher.appendReplacement(result, UNKNOWN_FIELD_LABEL);
                else matcher.appendReplacement(result,Matcher.quoteReplacement(fieldValue));

            }
            
            // Copies the text after the last anchor, or the whole template when there is no
            // anchor.
            matcher.appendTail(result);
                                    
            return result.toString();                    
        }
                        
    }
    
    
    
    /////////////////////////////////////////////////
    //
    //      common configurations for properties viewer:
    //      - attached to any class (generic): PropertiesConfiguration or subclasses
    //      - correspondingg to any specific cases (properties viewing for empty selection or for >1 object selected: Basic*
    //      - correponding to AnnotatedModel representation : *AMPropertiesConfiguration
    //
    /////////////////////////////////////////////////    
    public class GenericAMPropertiesConfiguration extends PropertiesConfiguration {
        
        /**
         * Template: the object's name in bold, isA() in italics, a rule, then one "field = " line
         * per field, each followed by its anchor.
         */
        public GenericAMPropertiesConfiguration(AMObject source) {         
            
                        // A null model is passed up; htmlModel_ is assigned at the end of this
                        // constructor.
                        super(null,null,null);  
                        
            StringBuffer html = new StringBuffer();                    
            html.append("<html bgcolor=\"#FFFFDD\"><b>"+source.getName()+"</b> : "+"<i>"+source.isA()+"</i><hr>");
            
            
            // If getFields throws, the error is only logged at debug level and the template keeps
            // just the header line.
            try {
                String[] fields = source.getFields();
                for(int i = 0 ; i < fields.length ; i++) {
                    // Every field after the first starts on a new line.
                    String nl = (i != 0 ? "<br>" : "");
                    html.append (  nl  + "<font color=blue>"+fields[i]+" = </font>" + "<a id=\"field?"+fields[i] +"\"></a>");
                }
            }
            catch(Exception ex) { logger.debug("Error while generating AM object for : "+source);
                                }
            htmlModel_ =  html.toString();
            
        }
        
        
        /**
         * Renders a field value: null becomes the unknown label, and an Annotation becomes a list
         * of its non-empty cards. A Sequence becomes the representation of cut(1,10) followed by
         * "...", and anything else uses toString.
         */
        public String getFieldValue(Object object, String field) {
                        
            // Only AMObject selections get this configuration, so any other row type is rejected
            // here.
            if(!(object instanceof AMObject))
                throw new IllegalStateException("Attempt to get AM field value on an object which is not an AMObject");
            
            try {
                Object value    = ((AMObject)object).getFieldValue(field);
                                
                if(value == null) return(UNKNOWN_VALUE_LABEL);
                
                if(value instanceof Annotation) {                    
                    boolean hasValues = false;
                    Annotation a = ((Annotation)value);
                    StringBuilder result = new StringBuilder();
                    for(int i = 0 ; i < a.countCards() ; i++) {
                                AnnotationCard c = a.getCard(i);
                                String content = c.getContent();
                                if(content != null && content.length() > 0) {
                                    result.append("<li><b>" + c.getName()+"</b> : "+content+"</li>");
                                    hasValues = true;
                                }                    
                    }                           
                    // For example, cards with contents "x" and "" give a single list item; when no
                    // card has content, the unknown label is returned instead.
                    return hasValues?"<ul>"+result.toString() + "</ul>":UNKNOWN_VALUE_LABEL;
                }
                
                if(value instanceof Sequence) {
                    try {
                            // Any failure while cutting or representing the sequence falls back to
                            // the unknown label.
                            return ((Sequence)value).cut(1,10).representation() + "...";
                    }
                    catch(Exception ex) {
                            return UNKNOWN_VALUE_LABEL;
                    }            
                }
                                
                return(value.toString());
            }
            catch(UnknownValueException uvex) {
                // A field that exists but has no known value.
                return UNKNOWN_VALUE_LABEL;
            }
            catch(NoSuchElementException nsex) { // not a valid field
                // A field name the object does not have.
                return UNKNOWN_FIELD_LABEL;
            }
        }
    }
    
 
    /**
     * Overrides generateViewHTML outright, so the null template and getFieldValue are never used.
     */
    public class BasicEmptySelectionConfiguration extends PropertiesConfiguration {
        public BasicEmptySelectionConfiguration() {
            super(null,null,null);
        }
            
        public String getFieldValue(Object row, String field) { return null;}

        public String generateViewHTML(Object[] list) {
            return EMPTY_SELECTION_LABEL;
        }
        
    }    
    
    public class BasicMultiSelectionConfiguration extends PropertiesConfiguration {
            
            public BasicMultiSelectionConfiguration() {
                    super(null,null,null);
            }

            public String getFieldValue(Object row, String field) { return null;}

            /**
             * The count followed by one "class:toString" line per object, e.g. two objects give "2
             * objects selected<br>class …:…<br>class …:…".
             */
            public String generateViewHTML(Object[] list) {

                StringBuilder sb = new StringBuilder();
                for(Object o :list)
                    sb.append("<br>"+o.getClass() + ":" +o);
                return list.length + MULTI_SELECTION_LABEL + sb.toString();
            }            

            
    } 
    
    public class BasicUnknownSelectionConfiguration extends PropertiesConfiguration {
        public BasicUnknownSelectionConfiguration() {
            super(null,null,null);
        }

        public String getFieldValue(Object row, String field) { return null;}

        /**
         * Used for a single selected element that is not an AMObject.
         */
        public String generateViewHTML(Object[] list) {
            return UNKNOWN_SELECTION_LABEL;
        }
    }
 
    /**
     * Used by GenericAMPropertiesConfiguration when reading an object's fields fails.
     */
    private static final Logger logger = Logger.getLogger(PropertiesViewer.class);
}
