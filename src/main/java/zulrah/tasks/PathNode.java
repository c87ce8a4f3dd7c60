package zulrah.tasks;

import java.util.ArrayList;
import java.util.List;

public class PathNode {

    private final PathNode parent;
    private final List<PathNode> children = new ArrayList<>();
    private final ZulrahLocation data;

    public PathNode getParent() {
        return parent;
    }

    public ZulrahLocation getData() {
        return data;
    }

    public PathNode addChild(ZulrahLocation data){
        PathNode child = new PathNode(data, this);
        this.children.add(child);
        return child;
    }

    public List<PathNode> getChildren(){
        return children;
    }

    public PathNode(ZulrahLocation data, PathNode parent){
        this.data = data;
        this.parent = parent;
    }

}
