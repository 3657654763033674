/*
 * Builds a tree from a flat list of nodes registered through add, where each node names its parent
 * by pid. createTreeNode and getList assemble a subtree recursively from data, with children
 * sorted by descending order. Both cache the built root in treeNode for later calls. getList also
 * flattens the chosen subtree in pre-order into dataList. A cached tree is not rebuilt when data
 * changes, so nodes should be added before a tree is built.
 */
package com.sn.util.tree;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TreeUtil<T> {
	/** 检索树结构的数据 */
	private ArrayList<TreeNode<T>> data = new ArrayList<TreeNode<T>>();
	/** 检索列表结果 */
	private ArrayList<TreeNode<T>> dataList = new ArrayList<TreeNode<T>>();
	/**
	 * Ids accepted so far. Both add variants check it to reject a duplicate id with an Exception.
	 */
	private ArrayList<String> idList = new ArrayList<String>();
	/**
	 * Root of the most recently built tree, reused while it still answers the requested id.
	 */
	private TreeNode<T> treeNode = null;
	private String pid;

	public void loadTree() throws Exception {
	}

	public TreeNode<T> createTreeNode(String id) {
		// A rebuild happens only when nothing is cached or the cached root id differs, so calling
		// createTreeNode("5") twice builds the tree once.
		if (treeNode == null || !id.equals(treeNode.getId())) {
			treeNode = recursiveTree(id);
		}
		return treeNode;
	}
	public TreeNode<T> createTreeNode() {
		return createTreeNode("0");
	}
	/** 根据给定的参数生成树对象 */
	private TreeNode<T> getTreeNodeBylist(String id) {
		TreeNode<T> t = null;
		if (!"".equals(id)) {
			// There is no break, so if several entries share the id, the last one wins.
			for (TreeNode<T> treeNode : data) {
				if (id.equals(treeNode.getId())) {
					t = treeNode;
				}
			}
		}
		if (t == null) {
			// An id never passed to add still yields a placeholder node named "_", so its children
			// can hang under it.
			t = new TreeNode<T>(id, "_", "_", null);
		}
		return new TreeNode<T>(t);
	}

	/** 根据指定的ID在树中找到该ID节点 */
	private TreeNode<T> getTreeNodeByTree(TreeNode<T> treeNode, String id) {
		TreeNode<T> t = null;
		if (!"".equals(id)) {
			if (treeNode.getId().equals(id)) {
				t = treeNode;
			} else {
				for (TreeNode<T> tt : treeNode.getNodes()) {
					t = getTreeNodeByTree(tt, id);
					if (t != null) {
						break;
					}
				}
			}
		}
		return t;
	}

	private ArrayList<TreeNode<T>> queryTreeNode(String pid) {
		ArrayList<TreeNode<T>> t = new ArrayList<TreeNode<T>>();
		if (!"".equals(pid)) {
			for (TreeNode<T> treeNode : data) {
				if (pid.equals(treeNode.getPid())) {
					t.add(treeNode);
				}
			}
		}
		// Higher order comes first, so orders 1, 3, 2 become 3, 2, 1. Equal orders keep their
		// relative position, since List.sort is stable.
		t.sort(new Comparator<TreeNode<T>>() {
			@Override
			public int compare(TreeNode<T> o1, TreeNode<T> o2) {
				return o1.getOrder() > o2.getOrder() ? -1 : (o1.getOrder() < o2.getOrder() ? 1 : 0);
			}
		});
		return t;
	}

	/**
	 * Pid links must not form a cycle, or this recursion never ends.
	 */
	private TreeNode<T> recursiveTree(String id) {
		TreeNode<T> node = getTreeNodeBylist(id);
		// 获取子节点
		List<TreeNode<T>> childTreeNodes = queryTreeNode(id);
		for (TreeNode<T> child : childTreeNodes) {
			// 递归
			TreeNode<T> n = recursiveTree(child.getId());
			node.getNodes().add(n);
		}
		return node;
	}

	public ArrayList<TreeNode<T>> getList(String id) {
		// The cached tree is searched first; it is rebuilt from id when it does not hold id.
		if (treeNode == null || getTreeNodeByTree(treeNode, id) == null) {
			treeNode = recursiveTree(id);
		}
		// A fresh list is made per call, so a list returned earlier keeps its contents.
		dataList = new ArrayList<TreeNode<T>>();
		listTree(getTreeNodeByTree(treeNode, id));
		return dataList;
	}

	/**
	 * Pre-order: each node is added before its children, so the requested node comes first.
	 */
	private void listTree(TreeNode<T> treeNode) {
		dataList.add(new TreeNode<T>(treeNode));
		for (TreeNode<T> child : treeNode.getNodes()) {
			listTree(child);
		}
	}

	public void add(TreeNode<T> treeNode) throws Exception {
		String id = treeNode.getId();
		if (idList.contains(id)) {
			throw new Exception("节点【" + id + "】重复");
		}
		idList.add(id);

		data.add(treeNode);
	}

	public void add(String id, String name, String pid) throws Exception {
		add(id, name, pid, null);
	}

	public void add(String id, String name, String pid, T content) throws Exception {
		if (idList.contains(id)) {
			throw new Exception("节点【" + id + "】重复");
		}
		idList.add(id);
		data.add(new TreeNode<T>(id, name, pid, content));
	}

	public ArrayList<TreeNode<T>> getData() {
		return data;
	}

	private void setData(ArrayList<TreeNode<T>> data) {
		this.data = data;
	}

	public ArrayList<TreeNode<T>> getDataList() {
		return dataList;
	}

	private void setDataList(ArrayList<TreeNode<T>> dataList) {
		this.dataList = dataList;
	}

	public ArrayList<String> getIdList() {
		return idList;
	}

	private void setIdList(ArrayList<String> idList) {
		this.idList = idList;
	}

	public TreeNode<T> getTreeNode() {
		return treeNode;
	}

	public void setTreeNode(TreeNode<T> treeNode) {
		this.treeNode = treeNode;
	}

}
