/*
 * LiteOrm entity for a line layer and its lines, stored across the LineLayer and LinesEntity
 * tables. A LineLayer owns its LinesEntity list through a one-to-many mapping, and each
 * LinesEntity owns one LineStyleEntity and a list of LineAttrsEntity. A cascade LiteOrm instance,
 * such as the one UpdateTaskAdapter opens, therefore walks the whole tree. At runtime each
 * LinesEntity can also hold a Baidu map Polyline, which is kept out of the database.
 */
package com.obvalin.bean;

import com.baidu.mapapi.map.Polyline;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

@Table("LineLayer")
public class LineLayer implements Serializable {
	/**
	 * The id is assigned by the application, not the database, so it must be set before saving;
	 * equal ids refer to the same row.
	 */
	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	private int id;

	private String title;

	private int map_id;

	private int group_id;

	@Mapping(Mapping.Relation.OneToMany)
	private ArrayList<LinesEntity> lines;

	private String label;

	private String display;

	private int user_id;

	/**
	 * Starts true; it is the only field here with a non-default initial value.
	 */
	boolean btn_enable = true;

	public String getUniform_title() {
		return uniform_title;
	}

	public void setUniform_title(String uniform_title) {
		this.uniform_title = uniform_title;
	}

	private String uniform_title;

	public boolean isBtn_enable() {
		return btn_enable;
	}

	public void setBtn_enable(boolean btn_enable) {
		this.btn_enable = btn_enable;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMap_id(int map_id) {
		this.map_id = map_id;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setLines(ArrayList<LinesEntity> lines) {
		this.lines = lines;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getMap_id() {
		return map_id;
	}

	public int getGroup_id() {
		return group_id;
	}

	public ArrayList<LinesEntity> getLines() {
		return lines;
	}

	public String getLabel() {
		return label;
	}

	public String getDisplay() {
		return display;
	}

	public int getUser_id() {
		return user_id;
	}

	@Table("LinesEntity")
	public static class LinesEntity implements Serializable {

		/**
		 * Also assigned by the application, so lines from different layers need distinct ids.
		 */
		@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
		private int id;
		@Mapping(Mapping.Relation.OneToOne)
		private LineStyleEntity line_style;
		/**
		 * The path is stored as one string; nothing here parses it.
		 */
		private String path;
		private int user_id;

		private String label;
		private String type;
		@Mapping(Mapping.Relation.OneToMany)
		private ArrayList<LineAttrsEntity> line_attrs;

		@Ignore
		private Polyline lineOverlay;

		public Polyline getLineOverlay() {
			return lineOverlay;
		}

		public void setLineOverlay(Polyline lineOverlay) {
			this.lineOverlay = lineOverlay;
		}

		/**
		 * Plain int column that repeats the owning layer's id alongside the OneToMany mapping;
		 * nothing here keeps it in step with that mapping.
		 */
		private int line_layer_id;

		public void setId(int id) {
			this.id = id;
		}

		public void setLine_style(LineStyleEntity line_style) {
			this.line_style = line_style;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setLine_attrs(ArrayList<LineAttrsEntity> line_attrs) {
			this.line_attrs = line_attrs;
		}

		public void setLine_layer_id(int line_layer_id) {
			this.line_layer_id = line_layer_id;
		}

		public int getId() {
			return id;
		}

		public LineStyleEntity getLine_style() {
			return line_style;
		}

		public String getPath() {
			return path;
		}

		public int getUser_id() {
			return user_id;
		}

		public String getLabel() {
			return label;
		}

		public String getType() {
			return type;
		}

		public ArrayList<LineAttrsEntity> getLine_attrs() {
			return line_attrs;
		}

		public int getLine_layer_id() {
			return line_layer_id;
		}
	}

}
