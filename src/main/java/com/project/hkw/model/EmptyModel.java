/*
 * Model class with no fields or methods, so it carries no data.
 */
package com.project.hkw.model;

public class EmptyModel 
{
}
