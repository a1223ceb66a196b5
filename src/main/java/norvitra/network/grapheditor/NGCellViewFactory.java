/*
 * A JGraph cell view factory that chooses a view class from the model object stored as each cell's
 * user object. Vertices are matched by entity subtype. Edges are matched by expression, regulation
 * or reaction, with an extra check for branches of multiple reactions. Ports are matched by their
 * parent cell. The graph passed to the constructor is handed to the views that take one.
 */
package norvitra.network.grapheditor;

import arom.kr.model.AMEntity;

import norvitra.network.grapheditor.gui.CDSView;
import norvitra.network.grapheditor.gui.ChemicalEntityView;
import norvitra.network.grapheditor.gui.ComplexView;
import norvitra.network.grapheditor.gui.DegradationProductView;
import norvitra.network.grapheditor.gui.DrugView;
import norvitra.network.grapheditor.gui.EdgePortView;
import norvitra.network.grapheditor.gui.EditableEdgeView;
import norvitra.network.grapheditor.gui.ExternalSignalView;
import norvitra.network.grapheditor.gui.GeneExpressionView;
import norvitra.network.grapheditor.gui.GeneView;
import norvitra.network.grapheditor.gui.NGPortView;
import norvitra.network.grapheditor.gui.NGVertexView;
import norvitra.network.grapheditor.gui.PromoterView;
import norvitra.network.grapheditor.gui.ProteinView;
import norvitra.network.grapheditor.gui.RNAView;
import norvitra.network.grapheditor.gui.ReactionBranchEdgeView;
import norvitra.network.grapheditor.gui.ReactionEdge;
import norvitra.network.grapheditor.gui.ReactionEdgePortView;
import norvitra.network.grapheditor.gui.ReactionEdgeView;
import norvitra.network.grapheditor.gui.RegulationView;
import norvitra.network.model.CDS;
import norvitra.network.model.ChemicalEntity;
import norvitra.network.model.Complex;
import norvitra.network.model.DegradationProduct;
import norvitra.network.model.Drug;
import norvitra.network.model.ExternalSignal;
import norvitra.network.model.Gene;
import norvitra.network.model.GeneExpression;
import norvitra.network.model.GeneProduct;
import norvitra.network.model.GenomicEntity;
import norvitra.network.model.Metabolite;
import norvitra.network.model.Promoter;
import norvitra.network.model.Protein;
import norvitra.network.model.RNA;
import norvitra.network.model.Reaction;
import norvitra.network.model.Regulation;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.Edge;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.Port;
import org.jgraph.graph.PortView;
import org.jgraph.graph.VertexView;

public class NGCellViewFactory extends DefaultCellViewFactory {

   /**
    * Set once in the constructor and passed on to the views that need the graph.
    */
   protected JGraph graph;

   public NGCellViewFactory(JGraph graph) {
       super();
       this.graph = graph;
   }

   /**
    * Every cell must be a DefaultGraphCell whose user object is an AMEntity, or the casts throw
    * ClassCastException. Specific subtypes are tested before their broader groups. A genomic
    * entity that is not a Promoter, CDS or Gene gets the default view.
    */
   protected VertexView createVertexView(Object cell) {
       AMEntity entity=(AMEntity) ((DefaultGraphCell) cell).getUserObject();

       if (entity instanceof GenomicEntity) {
           if (entity instanceof Promoter) {
               return new PromoterView(graph, cell);
           } else if (entity instanceof CDS) {
               return new CDSView(graph, cell);
           } else if (entity instanceof Gene) {
    	       return new GeneView(cell);
           } else {
               //has to be the corresponding null view for these cells 
               return super.createVertexView(cell);
           }
       } else if (entity instanceof GeneProduct) {
           if (entity instanceof RNA) {
               return new RNAView(graph, cell);
           } else {
               // Any gene product that is not RNA is taken to be a protein. When assertions are
               // off, every non-RNA gene product gets ProteinView.
               assert(entity instanceof Protein);
               return new ProteinView(graph, cell);
           }
       } else if (entity instanceof Complex) {
           return new ComplexView(cell);
       } else if (entity instanceof DegradationProduct) {
           return new DegradationProductView(cell);
       } else if (entity instanceof ExternalSignal) {
           return new ExternalSignalView(cell);
       } else if (entity instanceof ChemicalEntity) {
           // Metabolites and other chemical entities share ChemicalEntityView; only Drug gets a
           // view of its own.
           if (entity instanceof Metabolite)
           {
       	   	return new ChemicalEntityView(cell);
           }
           else if (entity instanceof Drug) { return new DrugView(cell); }
           
           return new ChemicalEntityView(cell);       	   
       } else {
           return new NGVertexView(cell);
       }

   }

   /**
    * GeneExpression and Regulation are tested before the general Reaction check, so they take
    * precedence. An edge whose entity matches none of the three goes to the branch test: a branch
    * of a multiple reaction gets ReactionBranchEdgeView, and everything else gets an editable edge
    * view.
    */
   protected EdgeView createEdgeView(Object cell) {
       AMEntity entity=(AMEntity) ((DefaultGraphCell) cell).getUserObject();

       if (entity instanceof GeneExpression) {
           return new GeneExpressionView(cell);
       } else if (entity instanceof Regulation) {
           return new RegulationView(graph, cell);
       } else if (entity instanceof Reaction) {
           return new ReactionEdgeView(cell);
       }

       if(NGUtils.isBranchOfMultipleReaction(cell))
          return new ReactionBranchEdgeView(cell);

       return new EditableEdgeView(cell);
   }
   
   
   /**
    * Every cell is cast to DefaultPort before any check, so a port of another class throws
    * ClassCastException. ReactionEdge parents are tested before the general Edge check and get
    * their own port view. Ports on vertices get NGPortView.
    */
   protected PortView createPortView(Object cell) {

	   if ((( DefaultPort) cell).getParent() instanceof ReactionEdge)
		   return new ReactionEdgePortView(cell, graph);
	   else if ((( DefaultPort) cell).getParent() instanceof Edge)
		   return new EdgePortView(cell, graph);
	   else if ((cell instanceof Port))
		   return new NGPortView(cell, graph);
	   else
		   return super.createPortView(cell);
   }
  
}
