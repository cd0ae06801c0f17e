/*
 * Serializable holder for one recipe: title, Latin-form title, description, ingredients, steps,
 * category, link, image file name and an integer rating. Its fields are private and are read and
 * set only through its getters and setters.
 */
package gr.mitavan.recipes.model;

import java.io.Serializable;

public class RecipeData implements Serializable{
	private String title;
	private String description;
	private String ingredients;
	private String category;
	private String titleLatin;
	private String steps;
	private String link;
	/**
	 * Stored as a String, so this holds a file name or path, not image data.
	 */
	private String imageFile;
	/**
	 * An int field, so it reads 0 until setRating is called.
	 */
	private int rating;
	public String getDescription() {
		return description;
	}
	public void setRating(int rating) {
		this.rating = rating;
	}
	public void setDescription(String desc) {
		this.description = desc;
	}
	public String getIngredients() {
		return ingredients;
	}
	public void setIngredients(String ingredients) {
		this.ingredients = ingredients;
	}
	public int getRating() {
		return rating;
	}
	public void setCategory(String category) {
		this.category =category;
	}
	public String getCategory() {
		return category;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * The parameter is named formatted, but it is stored unchanged as titleLatin.
	 */
	public void setTitleLatin(String formatted) {
		this.titleLatin = formatted;
	}
	public String getTitleLatin() {
		return titleLatin;
	}
	public String getSteps() {
		return steps;
	}
	public void setSteps(String steps) {
		this.steps = steps;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getImageFile() {
		return imageFile;
	}
	public void setImageFile(String imageFile) {
		this.imageFile = imageFile;
	}

}
