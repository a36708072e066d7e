package treenode

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

/** A request manager with no descendants. */
class EmptyTreeNode : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
