/*
 * Holds one tree node built from flat records: id, name, parent id and payload, plus a sibling
 * sort key and the live child list that getNodes hands out for callers to fill.
 */
package com.sn.util.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点
 */
public class TreeNode<T> {
	private String id;
	private String name;
	private String pid;
	private T content;
	/** 同级节点排序 */
	private int order = 0;
	/** 子节点 */
	private List<TreeNode<T>> nodes = new ArrayList<TreeNode<T>>();

	public TreeNode(String id, String name, String pid, T content) {
		this.id = id;
		this.name = name;
		this.pid = pid;
		this.content = content;
	}

	/** 复制节点信息，子节点列表为新的空列表 */
	public TreeNode(TreeNode<T> treeNode) {
		this(treeNode.id, treeNode.name, treeNode.pid, treeNode.content);
		// order is copied here because the delegated constructor leaves it at 0.
		this.order = treeNode.order;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPid() {
		return pid;
	}

	public T getContent() {
		return content;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public List<TreeNode<T>> getNodes() {
		return nodes;
	}
}
