package zulrah.tasks;

/**
 * Holds a reference to a path node.
 */
public class PathNodeHolder {

    private PathNode node;

    public PathNodeHolder(PathNode node){
        this.node = node;
    }

    public PathNode getNode() {
        return node;
    }
}
