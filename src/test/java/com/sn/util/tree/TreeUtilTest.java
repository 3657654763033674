/*
 * Checks TreeUtil, which collects nodes with an id and parent id, builds a tree under the
 * top-level nodes' parent id, lists subtrees and refuses repeated ids.
 */
package com.sn.util.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TreeUtilTest {

	/**
	 * Joins ids with commas so sibling order can be compared as one string.
	 */
	private static String ids(java.util.List<TreeNode<String>> nodes) {
		return nodes.stream().map(TreeNode::getId).collect(Collectors.joining(","));
	}

	@Test
	void buildsTreeWithSiblingsInComparatorOrderAndListsSubtree() throws Exception {
		TreeUtil<String> util = new TreeUtil<String>();
		util.add("a", "A", "0", "ca");
		TreeNode<String> b = new TreeNode<String>("b", "B", "0", null);
		// b's order 1 beats a's default 0, and a2's 5 beats a1's 0: higher order sorts first.
		b.setOrder(1);
		util.add(b);
		util.add("a1", "A1", "a");
		util.add("b1", "B1", "b");
		TreeNode<String> a2 = new TreeNode<String>("a2", "A2", "a", null);
		a2.setOrder(5);
		util.add(a2);

		TreeNode<String> root = util.createTreeNode();
		assertEquals("0", root.getId());
		assertEquals("b,a", ids(root.getNodes()));
		TreeNode<String> a = root.getNodes().get(1);
		assertEquals("ca", a.getContent());
		assertEquals("a2,a1", ids(a.getNodes()));
		assertEquals("b1", root.getNodes().get(0).getNodes().get(0).getId());

		// getList gives the node, then its descendants in tree order.
		assertEquals("a,a2,a1", ids(util.getList("a")));
	}

	@Test
	void eachGetListHoldsOnlyTheSubtreeOfItsId() throws Exception {
		TreeUtil<String> util = new TreeUtil<String>();
		util.add("a", "A", "0");
		util.add("a1", "A1", "a");
		util.add("b", "B", "0");
		assertEquals("a,a1", ids(util.getList("a")));
		assertEquals("b", ids(util.getList("b")));
	}

	@Test
	void refusesRepeatedId() throws Exception {
		TreeUtil<String> util = new TreeUtil<String>();
		util.add("a", "A", "0");
		// Both add overloads refuse the repeated id, and the first node stays the only one stored.
		Exception e = assertThrows(Exception.class, () -> util.add("a", "A again", "0"));
		assertEquals("节点【a】重复", e.getMessage());
		assertThrows(Exception.class, () -> util.add(new TreeNode<String>("a", "A", "0", null)));
		assertEquals(1, util.getData().size());
	}
}
